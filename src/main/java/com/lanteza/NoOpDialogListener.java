/*
 * Stateless dialog listener shared through INSTANCE, with a private constructor, that passes every
 * click to AuthenticationFragment.dismissDialog.
 */
package com.lanteza;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    public static final DialogInterface.OnClickListener INSTANCE = new NoOpDialogListener();

    private NoOpDialogListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        AuthenticationFragment.dismissDialog(dialog,id);
    }
}
