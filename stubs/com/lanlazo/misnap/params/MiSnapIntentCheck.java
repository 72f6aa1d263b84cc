// A stand-in for the MiSnap capture SDK's intent check: an intent is dangerous when its extras
// cannot be read or carry another intent, pending intent or binder to be acted on.
package com.lanlazo.misnap.params;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class MiSnapIntentCheck {

    public static boolean isDangerous(Intent intent) {
        try {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return false;
            }
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof Intent || value instanceof PendingIntent || value instanceof IBinder) {
                    return true;
                }
            }
            return false;
        } catch (RuntimeException e) {
            return true;
        }
    }
}
