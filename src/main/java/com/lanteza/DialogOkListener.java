/*
 * Provides one shared DialogInterface.OnClickListener instance, created in the static initializer
 * behind a private constructor. It passes the dialog and the clicked button value to
 * MainActivity.handleDialogClick and catches any DialogClickException.
 */
package com.lanteza;

import android.content.DialogInterface;

/*
 * Shared dialog click listener that forwards clicks to MainActivity.
 */
public final class DialogOkListener implements DialogInterface.OnClickListener {
    public static final DialogInterface.OnClickListener clickListener;

    static {
        clickListener = new DialogOkListener();
    }

    private DialogOkListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            MainActivity.handleDialogClick(dialog, which);
        } catch (DialogClickException e) {
        }
    }
}
