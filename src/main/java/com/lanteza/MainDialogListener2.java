/*
 * Forwards a dialog button click, with the dialog and the button index, to
 * MainActivity.DialogHandler and ignores any DialogCallbackException it throws.
 */
package com.lanteza;

import android.content.DialogInterface;

public final class MainDialogListener2 implements DialogInterface.OnClickListener {

    private final MainActivity.DialogHandler owner;

    public MainDialogListener2(MainActivity.DialogHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            owner.handleDialogClick(dialog, which);
        } catch (DialogCallbackException e) {
        }
    }
}
