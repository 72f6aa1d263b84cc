package com.lanteza;

/**
 * The fingerprint login's contract: ContractKeys' presenter and view with the members the
 * fingerprint presenter and the login screen use besides.
 */
public interface FingerprintContract {

    interface FingerprintCallback extends ContractKeys.AuthPresenter, CallbackContracts.SessionCallback {
        void loadUuid();
    }

    interface AuthView extends ContractKeys.AuthView {
        void hideProgress();

        void showSessionMessage(String title, String message);

        void showFingerprintInstruction();

        void showFingerprintDialog();

        void onAuthenticationError(boolean keyChanged);
    }

    interface View extends AuthView {
        void setTrackingEnabled(boolean enable);

        void logEvent(String key, String value);
    }
}
