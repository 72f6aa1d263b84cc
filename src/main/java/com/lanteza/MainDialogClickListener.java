/*
 * Dialog click listener that passes each click and its button index to MainActivity.onDialogClick,
 * swallowing any SyncException from that call.
 */
package com.lanteza;

import android.content.DialogInterface;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {

    private final MainActivity activity;

    public MainDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        try {
            this.activity.onDialogClick(dialogInterface, n);
        } catch (SyncException e) {
        }
    }
}
