package com.lanteza;

import android.content.DialogInterface;

/**
 * {@link android.content.DialogInterface.OnClickListener} that forwards clicks to {@link MainActivity}.
 */
public final class DialogClickListener6 implements DialogInterface.OnClickListener {

    /**
     * Shared instance of this listener.
     */
    public static final DialogInterface.OnClickListener dialogClickListener6 = new DialogClickListener6();

    /**
     * Private so the shared static instance is the only one.
     */
    private DialogClickListener6() {
    }

    /**
     * Forwards every button click; a DialogException thrown by the handler is swallowed so the
     * dialog callback never propagates it.
     */
    @Override public void onClick(DialogInterface dialogInterface, int i) {
        try {
            MainActivity.onDialogClick(dialogInterface, i);
        } catch (DialogException ignored) {
            // do nothing
        }
    }

}
