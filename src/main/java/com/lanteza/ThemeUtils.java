/*
 * Returns TypedValue.data for a theme attribute resolved against the activity's theme; a null
 * activity yields 0.
 */
package com.lanteza;

import android.app.Activity;
import android.util.TypedValue;

public class ThemeUtils {

    public static int resolveThemeAttribute(int attr, Activity activity) {
        TypedValue value = new TypedValue();
        if (activity != null) {
            activity.getTheme().resolveAttribute(attr, value, true);
        }
        return value.data;
    }
}
