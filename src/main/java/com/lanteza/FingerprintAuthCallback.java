/*
 * Wraps the platform FingerprintManager: authenticate starts a scan with a fresh
 * CancellationSignal and registers this object as the platform callback, and the four
 * AuthenticationCallback overrides forward results to an optional FingerprintCallback. The
 * canceled flag, set by cancel and cleared by authenticate, lets onAuthenticationError drop errors
 * that follow a cancellation. Hardware, enrollment and device-credential checks use the managers
 * that initManagers fetches from the Context, so both constructors must run it before any other
 * call.
 */
package com.lanteza;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import androidx.constraintlayout.widget.R$1;

public class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {

	public interface FingerprintCallback {
		void onSuccess(FingerprintManager.CryptoObject result);

		void onFailed();

		void onLockout(String error);

		void onHelp(String helpString);
	}

	private FingerprintManager fingerprintManager;
	private KeyguardManager keyguardManager;
	private CancellationSignal cancellationSignal;
	private FingerprintCallback callback;

	/**
	 * While true, onAuthenticationError reports nothing; it is cleared by error code 5 or by the
	 * next authenticate.
	 */
	private boolean canceled;

	public FingerprintAuthCallback(Context context) {
		initManagers(context);
	}

	public FingerprintAuthCallback(Context context, FingerprintCallback callback) {
		initManagers(context);
		this.callback = callback;
	}

	private void initManagers(Context context) {
		keyguardManager = context.getSystemService(KeyguardManager.class);
		fingerprintManager = context.getSystemService(FingerprintManager.class);
	}

	/**
	 * Flags are 0 and the Handler is null; each call replaces cancellationSignal, so cancel only
	 * stops the most recent scan.
	 */
	public void authenticate(FingerprintManager.CryptoObject cryptoObject) {
		canceled = false;
		cancellationSignal = new CancellationSignal();

		fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
	}

	public void cancel() {
		// No scan started, or already canceled: returns without touching the flag.
		if (cancellationSignal == null) {
			return;
		}

		canceled = true;

		cancellationSignal.cancel();
		cancellationSignal = null;
	}

	public boolean isHardwareDetected() {
		try {
			// Returns false when getSystemService gave no FingerprintManager.
			return fingerprintManager != null && fingerprintManager.isHardwareDetected();
		} catch (ServiceException e) {
			return false;
		}
	}

	@Override
	public void onAuthenticationError(int errMsgId, CharSequence errString) {
		// While canceled, every error is dropped and code 5 also clears the flag; otherwise code 7
		// goes to onLockout and any other code to onHelp.
		try {
			if (canceled) {
				if (errMsgId == 5) {
					canceled = false;
					return;
				}
			} else if (callback != null) {
				if (errMsgId == 7) {
					callback.onLockout(String.valueOf(errString));
					return;
				}

				callback.onHelp(String.valueOf(errString));
			}
		} catch (ServiceException e) {
			// do nothing
		}
	}

	@Override
	public void onAuthenticationFailed() {
		if (callback != null) {
			callback.onFailed();
		}
	}

	@Override
	public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
		if (callback != null) {
			callback.onHelp(String.valueOf(helpString));
		}
	}

	@Override
	public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
		if (callback != null) {
			callback.onSuccess(result.getCryptoObject());
		}
	}

	public boolean hasEnrolledFingerprints() {
		try {
			return fingerprintManager.hasEnrolledFingerprints();
		} catch (ServiceException e) {
			return false;
		}
	}

	public void setCallback(FingerprintCallback callback) {
		try {
			this.callback = callback;
		} catch (ServiceException e) {
			// do nothing
		}
	}

	public Intent createCredentialIntent() {
		try {
			// The platform returns null when no secure lock screen is set, so callers must check
			// before starting the Intent.
			return keyguardManager.createConfirmDeviceCredentialIntent(null, null);
		} catch (ServiceException e) {
			return null;
		}
	}
}
