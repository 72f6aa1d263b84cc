/*
 * Adapter that forwards a dialog button click to AuthenticationFragment.onCallDialogClicked and
 * discards any DialogException that call throws.
 */
package com.lanteza;

import android.content.DialogInterface;

public final class DialogClickDelegate implements DialogInterface.OnClickListener {
    private final AuthenticationFragment fragment;

    public DialogClickDelegate(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            fragment.onCallDialogClicked(dialogInterface, i);
        } catch (DialogException e) {
        }
    }
}
