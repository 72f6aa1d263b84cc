/*
 * Dialog click listener that passes the dialog and the pressed button index to
 * MainActivity.onDialogClick and drops any DialogActionException that call raises.
 */
package com.lanteza;

import android.content.DialogInterface;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    private final MainActivity activity;

    public DialogClickHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.onDialogClick(dialog, which);
        } catch (DialogActionException unused) {
        }
    }
}
