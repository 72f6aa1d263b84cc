/*
 * Adapter that forwards a dialog button click, with the FlagPair captured at construction, to
 * MainActivity.onDialogClicked and swallows any StorageException8 it throws.
 */
package com.lanteza;

import android.content.DialogInterface;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    private final FlagPair entry;
    private final MainActivity activity;

    public DialogActionListener(MainActivity activity, FlagPair entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            activity.onDialogClicked(entry, dialogInterface, i);
        } catch (StorageException8 e) {
        }
    }
}
