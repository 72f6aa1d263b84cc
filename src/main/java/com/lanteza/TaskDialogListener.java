/*
 * Dialog click listener bound to one MainActivity.DialogController, forwarding the dialog and the
 * clicked button id to its onDialogClick.
 */
package com.lanteza;

import android.content.DialogInterface;

public final class TaskDialogListener implements DialogInterface.OnClickListener {

    private final MainActivity.DialogController controller;

    public TaskDialogListener(MainActivity.DialogController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        controller.onDialogClick(dialog, id);
    }
}
