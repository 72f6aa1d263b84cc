// A stand-in for iovation FraudForce's FraudForceManager (the SDK can't be had): it collects the
// device's own properties (Build fields, ANDROID_ID, screen, locale) on refresh and hands them back
// as a Base64 "blackbox" string for the login request.
package com.iovation.mobile.android;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * A single shared instance, all of whose methods are synchronized, keeps the configuration from
 * initialize and the last snapshot from refresh. getBlackbox collects a snapshot first if none
 * exists yet, and the subscriber key is left out when initialize was never called.
 */
public class FraudForceManager {

    private static final FraudForceManager INSTANCE = new FraudForceManager();

    private FraudForceConfiguration configuration;
    private JSONObject collected;

    public static FraudForceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(FraudForceConfiguration configuration, Context context) {
        this.configuration = configuration;
        refresh(context);
    }

    public synchronized void refresh(Context context) {
        JSONObject info = new JSONObject();
        try {
            if (configuration != null) {
                info.put("subscriberKey", configuration.subscriberKey);
            }
            info.put("androidId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("device", Build.DEVICE);
            info.put("fingerprint", Build.FINGERPRINT);
            info.put("sdkInt", Build.VERSION.SDK_INT);
            info.put("release", Build.VERSION.RELEASE);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            info.put("screen", metrics.widthPixels + "x" + metrics.heightPixels + "@" + metrics.densityDpi);
            info.put("locale", Locale.getDefault().toString());
            info.put("collectedAt", System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        collected = info;
    }

    public synchronized String getBlackbox(Context context) {
        if (collected == null) {
            refresh(context);
        }
        return Base64.encodeToString(collected.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
