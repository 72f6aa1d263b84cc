/*
 * Runs fingerprint sign-in and relays its results to the view. authenticate checks that a stored
 * uuid and key id exist and starts a cipher-backed fingerprint prompt. onSuccess signs a payload
 * from stored values with the returned Signature and keeps it in pendingCrypto. dispatchPending,
 * run when a SettingsChangedEvent or LockoutEvent arrives, posts that value to storage.login.
 * onAuthResult then saves the session values, or shows an error message. Subscribed events reach
 * this presenter only between startListening and stopListening.
 */
package com.lanteza;

import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.UserNotAuthenticatedException;
import android.text.TextUtils;

import androidx.constraintlayout.widget.R$1;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.otto.Subscribe;

import java.security.InvalidKeyException;
import java.util.UUID;

/**
 * A class responsible for fingerprint authentication related tasks
 */
public class FingerprintPresenter extends AbstractAuthenticator<TokenSigner>
        implements FingerprintContract.FingerprintCallback {
    /**
     * Set once in the static block below; the catch blocks only copy it into an unused local.
     */
    private static String TAG;

    static {
        try {
            TAG = FingerprintPresenter.class.getSimpleName();
        } catch (OrccRuntimeFaultH e) {
        }
    }

    private final FingerprintContract.AuthView view;
    private final FingerprintAuthApi storage;
    private final ResultCallback2 eventBus;
    private final CredentialStore credentialStore;
    private final EventPublisher eventPublisher;
    private final MediaPresenter fingerprintHelper;
    private final TokenSigner model;
    /**
     * Compared in onPair to choose between requesting device info and sending it.
     */
    private String deviceId;

    /**
     * Holds the last onPair message, which is sent as the DeviceInfoRequest payload.
     */
    private String errorMessage;
    private final SessionState settings;
    private final AccountEventRelay navigator;
    /**
     * Signed fingerprint waiting to be sent. onSuccess sets it, a successful onAuthResult clears
     * it, and dispatchPending and onPair act only while it is non-null.
     */
    private SignedFingerprint pendingCrypto;

    public FingerprintPresenter(FingerprintContract.AuthView view, FingerprintAuthApi storage, ResultCallback2 eventBus,
                                CredentialStore credentialStore, EventPublisher eventPublisher,
                                MediaPresenter fingerprintHelper, SessionState settings,
                                AccountEventRelay navigator, String deviceId) {
        // Starts with no pending fingerprint, so nothing is dispatched until onSuccess stores one.
        this(view, storage, eventBus, credentialStore, eventPublisher, fingerprintHelper, settings, navigator, deviceId, (SignedFingerprint) null);
    }

    public FingerprintPresenter(FingerprintContract.AuthView view, FingerprintAuthApi storage, ResultCallback2 eventBus,
                                CredentialStore credentialStore, EventPublisher eventPublisher,
                                MediaPresenter fingerprintHelper, SessionState settings,
                                AccountEventRelay navigator, String deviceId, SignedFingerprint pendingCrypto) {
        super(view, new FingerprintAuthCallback(view.getContext()));

        // Routes the helper's fingerprint callbacks, such as onSuccess and onHelp2, back to this
        // presenter.
        cipherHelper.setCallback(this);

        this.view = view;
        // Signer bound to the app's package name; createKey returns this same instance every time.
        model = new PackageTokenSigner(this.view.getContext().getPackageName(), PackageTokenSigner.KeyMode.DEFAULT);
        this.storage = storage;
        this.eventBus = eventBus;
        this.credentialStore = credentialStore;
        this.eventPublisher = eventPublisher;

        this.fingerprintHelper = fingerprintHelper;
        this.fingerprintHelper.attachView(view);

        this.pendingCrypto = pendingCrypto;

        this.settings = settings;
        this.navigator = navigator;
        this.deviceId = deviceId;
    }

    /**
     * Each settings or lockout event resends the same pending value until a successful result
     * clears it.
     */
    private final void dispatchPending() {
        if (pendingCrypto != null) {
            storage.login(pendingCrypto);
        }
    }

    @Override
    public void loadUuid() {
        String keyId = model.getKeyId();

        String uuid = AppConfigChecker.getString2(view.getContext(), StringDecoder.copyValueOf("", 118), "");
        // A missing or empty stored uuid is replaced by a random UUID, which is persisted before
        // the view is told.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            AppConfigChecker.putString(view.getContext(), StringDecoder.copyValueOf("", 43 * 43), uuid);
        }

        view.onUuidLoaded(uuid, keyId);

    }

    @Override
    public void reset() {
        // Overwrites two stored preference values with empty strings, then calls isAvailable on
        // the signer without using the result.
        AppConfigChecker.putString(view.getContext(), R$1.startsWith(92 + (-16), ""), "");
        AppConfigChecker.putString(view.getContext(), StringDecoder.copyValueOf("", 77), "");
        createKey().isAvailable();
    }

    @Subscribe
    @Override
    public void onAuthResult(FingerprintErrorsProvider result) {
        if (result.isSuccessful()) {
            // Cleared first, so later settings or lockout events do not resend the login.
            pendingCrypto = null;

            // The helper gets the first chance to handle the result; when it returns true, the
            // default session setup below is skipped.
            if (!fingerprintHelper.onAccepted(result)) {
                credentialStore.setToken(result.getData().getAntiForgeryToken());
                settings.setPageIndex(result.getData().getSessionTimeoutMillis());
                settings.setAttempts(result.getData().getSessionTimeoutWarningGracePeriodMillis());
                // The argument is always true, because an empty string has length 0.
                settings.setHidden("".length() == 0);
                navigator.startListening();
            }
        } else {
            view.hideProgress();

            SessionSettings extraSettings = null;
            try {
                // A malformed error body throws JsonSyntaxException, which leaves extraSettings
                // null.
                extraSettings = new Gson().fromJson(result.getErrorBody(), SessionSettings.class);
            } catch (JsonSyntaxException e) {
            }
            // Prefers the message parsed from the error body; when there is none, it falls back to
            // the value from resolve(), while the key from resolve() is always used.
            view.showSessionMessage(result.resolve().getKey(), extraSettings != null && extraSettings.getMessage() != null ? extraSettings.getMessage() : result.resolve().getValue());
        }

    }

    /**
     * Returns true if fingerprint hardware is detected
     *
     * @return boolean indicating if we can use the fingerprint hardware on this device
     */
    @Override
    public boolean isAvailable() {
        boolean detected;
        try {
            detected = cipherHelper.isHardwareDetected();
        } catch (OrccRuntimeFaultH e) {
            // Always false, so any fault while probing the hardware reports it as unavailable.
            detected = "".length() != 0;
        }
        return detected;
    }

    /**
     * Returns the signer used for the fingerprint payloads
     *
     * @return the token signer
     */
    @Override
    public TokenSigner createKey() {
        return model;
    }

    /**
     * Registers this presenter with the event bus
     */
    @Override
    public void startListening() {
        try {
            // Registers the @Subscribe handlers onAuthResult, onItem and onRecord with the bus.
            eventBus.onSuccess(this);
        } catch (OrccRuntimeFaultH e) {
        }
    }

    @Override
    public void onPair(String title, String message) {
        try {
            this.errorMessage = message;
            // For the matching device id, device info is requested using the title, and the method
            // returns early.
            if (deviceId.equals(StringDecoder.copyValueOf("", 4))) {
                eventPublisher.requestDeviceInfo(new DeviceInfoRequest(title));
                return;
            }
            // In every other case, device info is sent only while a signed fingerprint is pending.
            if (pendingCrypto != null) {
                eventPublisher.sendDeviceInfo(new DeviceInfoRequest(this.errorMessage));
            }
        } catch (OrccRuntimeFaultH e) {
        }
    }

    @Override
    public void onSuccess(FingerprintManager.CryptoObject result) {
        String stringPreference = AppConfigChecker.getString2(view.getContext(), StringDecoder.copyValueOf("", 891 / 171), "");
        // Builds the payload from two stored preference values before signing it.
        FingerprintData fingerprintData = FingerprintData.create(stringPreference, AppConfigChecker.getString2(view.getContext(), R$1.startsWith(122, ""), ""));
        try {
            // Signs with the Signature unlocked by the fingerprint. If it throws
            // InvalidKeyException, the view gets no update and pendingCrypto keeps its previous
            // value.
            String token = createKey().signToken(fingerprintData.toPayloadString(), result.getSignature());
            view.onFingerprintAccepted();
            view.dismissFingerprintDialog();
            pendingCrypto = SignedFingerprint.create(fingerprintData, token);
            // The argument is always true.
            view.loadDeviceInfo("".length() == 0);
        } catch (InvalidKeyException e) {
            String str = TAG;
            R$1.startsWith(1643, "");
        }
    }

    @Override
    public void onHelp2(String message) {
        try {
            // Clears the stored values first, then tells the view whether the message contains a
            // specific substring.
            reset();
            view.onAuthenticationError(message.contains(StringDecoder.copyValueOf("", 549)));
        } catch (OrccRuntimeFaultH e) {
        }
    }

    @Override
    public void stopListening() {
        try {
            eventBus.onFailure(this);
        } catch (OrccRuntimeFaultH e) {
        }
    }

    @Subscribe
    @Override
    public void onItem(SettingsChangedEvent event) {
        dispatchPending();
    }

    @Override
    public void authenticate() {
        // When canUseKey returns false, the call does nothing.
        if (canUseKey()) {
            String uuid = AppConfigChecker.getString2(view.getContext(), StringDecoder.copyValueOf("", 8 + 122), "");
            String keyId = AppConfigChecker.getString2(view.getContext(), R$1.startsWith(75, ""), "");

            // Without both a uuid and a key id there is nothing to sign with, so the user sees
            // setup instructions instead of a prompt.
            if (uuid.length() <= 0 || keyId.length() <= 0) {
                view.showFingerprintInstruction();
                return;
            }
            try {
                cipherHelper.authenticate(createKey().createCryptoObject());
                // Shown only after authenticate returns without throwing.
                view.showFingerprintDialog();
            } catch (KeyPermanentlyInvalidatedException e) {
                reset();
                view.showFingerprintChanged();
                storage.registerDevice(uuid);
            } catch (UserNotAuthenticatedException e) {
                // The key needs the device credential confirmed first, so the system credential
                // screen is launched.
                view.launchIntent(cipherHelper.createCredentialIntent());
            } catch (InvalidKeyException e) {
                // Any other key error resets and re-registers the device without notifying the
                // view.
                reset();
                storage.registerDevice(uuid);
                String str = TAG;
                StringDecoder.copyValueOf("", 35 + (-15));
            }
        }
    }

    @Subscribe
    @Override
    public void onRecord(LockoutEvent event) {
        dispatchPending();
    }

}
