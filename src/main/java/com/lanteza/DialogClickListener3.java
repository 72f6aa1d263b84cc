/*
 * Stateless dialog click listener shared as INSTANCE; each click forwards the dialog and button
 * index to AuthenticationFragment.dismissPrompt, and a DialogClickException from it is discarded.
 */
package com.lanteza;

import android.content.DialogInterface;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    /**
     * Shared because the listener holds no state; the private constructor keeps callers on this
     * one object.
     */
    public static final DialogInterface.OnClickListener INSTANCE;
    static {
        DialogInterface.OnClickListener instance = null;
        try {
            instance = new DialogClickListener3();
        } catch (DialogClickException e) {
        }
        INSTANCE = instance;
    }

    private DialogClickListener3() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            AuthenticationFragment.dismissPrompt(dialog, which);
        } catch (DialogClickException e) {
        }
    }
}
