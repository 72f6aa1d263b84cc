/*
 * Routes dialog button clicks to the MainActivity it was built with, passing the dialog and the
 * clicked button id unchanged.
 */
package com.lanteza;

import android.content.DialogInterface;

public final class ActivityDialogListener implements DialogInterface.OnClickListener {

    private final MainActivity activity;

    public ActivityDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.onAlertDialogClick(dialog, id);
    }
}
