/*
 * Runnable that, when run, calls PermissionHelper.openContacts with the activity given to its
 * constructor.
 */
package com.lanteza;

import android.app.Activity;

public final class FinishActivityRunnable implements Runnable {

    private final Activity activity;

    public FinishActivityRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PermissionHelper.openContacts(activity);
    }
}
