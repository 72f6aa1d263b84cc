/*
 * Stateless dialog click listener shared as INSTANCE; each click forwards the dialog and button
 * index to MainActivity.onConfirmClicked, and a FailureException from it is discarded.
 */
package com.lanteza;

import android.content.DialogInterface;

public final class ConfirmClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Shared because the listener holds no state; the private constructor keeps callers on this
     * one object.
     */
    public static final DialogInterface.OnClickListener INSTANCE;
    static {
        DialogInterface.OnClickListener instance = null;
        try {
            instance = new ConfirmClickListener2();
        } catch (FailureException e) {
        }
        INSTANCE = instance;
    }

    private ConfirmClickListener2() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            MainActivity.onConfirmClicked(dialog, which);
        } catch (FailureException e) {
        }
    }
}
