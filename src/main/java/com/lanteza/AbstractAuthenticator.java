/*
 * Drives a fingerprint sign-in for a view. canUseKey checks the device through the
 * FingerprintAuthCallback, and authenticate builds a key of the subclass's BiometricHelper type
 * and hands its crypto object to that callback. The FingerprintCallback methods relay sensor
 * outcomes to the AuthContract.View. Subclasses supply createKey and reset, and reset runs before
 * the view hears of any unusable or invalidated key.
 */
package com.lanteza;

import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.UserNotAuthenticatedException;

import androidx.constraintlayout.widget.R$1;

import java.security.InvalidKeyException;

public abstract class AbstractAuthenticator<T extends BiometricHelper> implements AuthContract.Presenter {

    private static final String TAG;
    public AuthContract.View callback;
    public FingerprintAuthCallback cipherHelper;

    public AbstractAuthenticator(AuthContract.View callback, FingerprintAuthCallback cipherHelper) {
        this.cipherHelper = cipherHelper;
        this.callback = callback;
    }

    public abstract void reset();

    public abstract T createKey();

    @Override
    public boolean canUseKey() {
        if (!cipherHelper.isHardwareDetected()) {
            reset();
            callback.showFingerprintUnsupported();
            return false;
        } else if (!cipherHelper.hasEnrolledFingerprints()) {
            reset();
            callback.showFingerprintSetup();
            return false;
        }
        return true;
    }

    @Override
    public void authenticate() {
        // When canUseKey fails nothing is created, since its own view calls already told the user
        // why.
        if (canUseKey()) {
            try {
                T fingerAuth = createKey();
                cipherHelper.authenticate(fingerAuth.createCryptoObject());
            } catch (KeyPermanentlyInvalidatedException e) {
                reset();
                callback.showFingerprintChanged();
            } catch (UserNotAuthenticatedException e) {
                reset();
                // Show user dialog to authenticate again
                callback.launchIntent(cipherHelper.createCredentialIntent());
            } catch (InvalidKeyException e) {
                R$1.startsWith(3, "");
            }
        }
    }

    @Override
    public void onFailed() {
        callback.onFingerprintRetry();
    }

    @Override
    public void onHelp(String message) {
        callback.showFingerprintMessage(message);
    }

    @Override
    public void onLockout(String errorMessage) {
        callback.onFingerprintLockout(errorMessage, cipherHelper.createCredentialIntent());
    }

    @Override
    public void cancel() {
        cipherHelper.cancel();
    }

    static {
        TAG = AbstractAuthenticator.class.getSimpleName();
    }
}
