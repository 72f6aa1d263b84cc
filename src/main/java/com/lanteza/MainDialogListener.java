/*
 * Dialog click listener that forwards the dialog and the clicked button id to
 * MainActivity.onDialogClick.
 */
package com.lanteza;

import android.content.DialogInterface;

public final class MainDialogListener implements DialogInterface.OnClickListener {

    private final MainActivity activity;

    public MainDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.onDialogClick(dialog, id);
    }
}
