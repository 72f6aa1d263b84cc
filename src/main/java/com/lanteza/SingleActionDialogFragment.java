/*
 * Builds an AlertDialog with a fixed title, the stored message and a single Cancel button.
 * Pressing Cancel, or cancelling the dialog such as with the back key, calls the listener's
 * cancelFingerprint when a listener is set. setMessage and show act on the live dialog when one
 * exists.
 */
package com.lanteza;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * The fingerprint prompt: a dialog with a message and one action, Cancel, which it hands to its
 * listener.
 */
public class SingleActionDialogFragment extends DialogFragment {

    public interface Listener {
        void cancelFingerprint();
    }

    private Listener listener;
    /**
     * Starts empty so a dialog created before any setMessage call still has a message.
     */
    private String message = "";

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The message is read only here, when the dialog is built; later changes go through
        // setMessage.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.fingerprint_title_instruction)
                .setMessage(message)
                .setNegativeButton(R.string.shared_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancel();
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The Cancel button dismisses rather than cancels, so this path and the button each reach
        // the listener once.
        cancel();
    }

    private void cancel() {
        if (listener != null) {
            listener.cancelFingerprint();
        }
    }

    /**
     * Re-shows an existing dialog only; before the fragment has created its dialog this does
     * nothing.
     */
    public void show() {
        if (getDialog() != null) {
            getDialog().show();
        }
    }

    /**
     * Stored for a dialog built later and pushed to the current one, so either order of setMessage
     * and dialog creation shows the latest text.
     */
    public void setMessage(String message) {
        this.message = message;
        if (getDialog() != null) {
            ((AlertDialog) getDialog()).setMessage(message);
        }
    }
}
