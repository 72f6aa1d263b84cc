// A stand-in for the MiSnap capture SDK's parameter helper: reads the screenshot switch from the intent.
package com.lanlazo.misnap.params;

import android.content.Intent;

public class ParamsHelper {

    public static final String KEY_ALLOW_SCREENSHOTS = "MiSnapAllowScreenshots";

    public static boolean areScreenshotsAllowed(Intent intent) {
        return intent.getBooleanExtra(KEY_ALLOW_SCREENSHOTS, false);
    }
}
