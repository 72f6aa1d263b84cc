/*
 * Splits fingerprint sign-in into a Presenter, which starts, checks and cancels authentication and
 * receives sensor callbacks, and a View, which shows the resulting states and launches credential
 * intents.
 */
package com.lanteza;

import android.content.Intent;

public interface AuthContract {

    String APP_TOKEN_KEY = "APP_ON_DEVICE_AUTH_TOKEN";

    interface Presenter extends FingerprintAuthCallback.FingerprintCallback {

        void authenticate();

        boolean canUseKey();

        void cancel();
    }

    interface View {

        void showFingerprintSetup();

        void showFingerprintChanged();

        void launchIntent(Intent createCredentialIntent);

        void onFingerprintLockout(String s, Intent createCredentialIntent);

        void showFingerprintUnsupported();
        
        void onFingerprintRetry();

        void showFingerprintMessage(String s);
    }
}
