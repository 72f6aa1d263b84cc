// A stand-in for RSA's MobileAPI device-information SDK (it can't be had): initSDK takes the
// collection properties, collectInfo returns the device's own properties (Build fields, ANDROID_ID,
// locale, time zone) as a JSON string, destroy forgets them.
package com.rsa.mobilesdk.sdk;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

/**
 * Each getInstance call returns a new object, so the properties given to initSDK belong to that
 * instance only. collectInfo throws IllegalStateException before initSDK or after destroy. It
 * copies the properties first, so device keys with the same name overwrite them.
 */
public class MobileAPI {

    private final Activity activity;
    private Properties properties;

    private MobileAPI(Activity activity) {
        this.activity = activity;
    }

    public static MobileAPI getInstance(Activity activity) {
        return new MobileAPI(activity);
    }

    public void initSDK(Properties properties) {
        this.properties = properties;
    }

    public String collectInfo() {
        if (properties == null) {
            throw new IllegalStateException("initSDK was not called");
        }
        JSONObject info = new JSONObject();
        try {
            for (String name : properties.stringPropertyNames()) {
                info.put(name, properties.getProperty(name));
            }
            info.put("HardwareID", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            info.put("DeviceModel", Build.MODEL);
            info.put("DeviceName", Build.DEVICE);
            info.put("DeviceSystemName", "Android");
            info.put("DeviceSystemVersion", Build.VERSION.RELEASE);
            info.put("Languages", Locale.getDefault().toString());
            info.put("TimeZone", TimeZone.getDefault().getID());
            info.put("TIMESTAMP", System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return info.toString();
    }

    public void destroy() {
        properties = null;
    }
}
