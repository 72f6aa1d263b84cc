/*
 * Dialog click listener that passes the dialog and the clicked button index to
 * MainActivity.onDialogButtonClick. A NetworkRuntimeException thrown there is swallowed so it
 * stays inside the click.
 */
package com.lanteza;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    public DialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            this.activity.onDialogButtonClick(dialogInterface, i);
        } catch (NetworkRuntimeException unused) {
        }
    }
}
