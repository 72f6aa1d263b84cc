package com.lanteza;

import android.app.Activity;

public final class ActivityHelper {

    /** Brings the activity's options menu up to date with the session (the logout item shows only when signed in). */
    public static void update(Activity activity) {
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }
}
