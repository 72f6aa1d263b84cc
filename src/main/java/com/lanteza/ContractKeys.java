/*
 * Holds the DeviceId key constant and nested presenter and view contracts for a fingerprint-style
 * authentication screen. They extend the AuthContract types with listening, result, retry and
 * device-info callbacks.
 */
package com.lanteza;

import android.content.Context;

public interface ContractKeys {
    public static final String DEVICE_ID_KEY = "DeviceId";

    public interface AuthPresenter extends AuthContract.Presenter {
        void startListening();

        void cancel();

        void stopListening();

        boolean isAvailable();

        void onAuthResult(FingerprintErrorsProvider result);

        void reset();

        void onHelp2(String str);
    }

    public interface AuthView extends AuthContract.View, Transaction.TransactionType {
        Context getContext();

        void onUuidLoaded(String str, String str2);

        void loadDeviceInfo(boolean z);

        void dismissFingerprintDialog();

        void onFingerprintRetry();

        void onFingerprintAccepted();
    }
}
