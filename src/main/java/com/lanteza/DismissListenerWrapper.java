/*
 * Adapts DialogHelper to DialogInterface.OnDismissListener: each dismiss passes the dialog to
 * onDialogDismissed, and a NetworkException9 thrown there is caught and ignored.
 */
package com.lanteza;

import android.content.DialogInterface;

public final class DismissListenerWrapper implements DialogInterface.OnDismissListener {
    private final DialogHelper dialogHandler;

    public DismissListenerWrapper(DialogHelper dialogHandler) {
        this.dialogHandler = dialogHandler;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        try {
            dialogHandler.onDialogDismissed(dialogInterface);
        } catch (NetworkException9 e) {
        }
    }
}
