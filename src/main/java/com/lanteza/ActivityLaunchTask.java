/*
 * Runnable that, when run, opens its stored target with its stored Activity through
 * PermissionHelper.openUrl and drops any LaunchException that call raises.
 */
package com.lanteza;

import android.app.Activity;

public final class ActivityLaunchTask implements Runnable {

    private final Activity activity;
    private final String target;

    public ActivityLaunchTask(String target, Activity activity) {
        this.target = target;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            PermissionHelper.openUrl(this.target, this.activity);
        } catch (LaunchException unused) {
        }
    }
}
