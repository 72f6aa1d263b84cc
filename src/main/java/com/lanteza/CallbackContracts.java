/*
 * Nests callback interfaces for the account, form, session and login flows. Several of them extend
 * Transaction.TransactionType or ActivityCallbacks.LoadCallback, so implementers must also meet
 * those contracts. The three events of SessionCallback are shared by FormCallback and
 * LoginCallback.
 */
package com.lanteza;

/**
 * Group of callback interfaces.
 */
public interface CallbackContracts {
    public interface AccountCallback extends Transaction.TransactionType {
        void onResult(String localizedAmount, String localizedBalance);

        void onError(String errorMessage);

        public void setActive(boolean active);
    }

    public interface FormCallback extends SessionCallback, ActivityCallbacks.LoadCallback {
        void onSubmit(String externalId, String externalHost, String patch );

        /**
         * A form opens with a CompletionCallback, which adds completion and cancel signals to the
         * result and error of AccountCallback.
         */
        void onOpen(CompletionCallback callback);

        void onUpdate(SharedErrorsResource errors);
    }

    public interface CompletionCallback extends AccountCallback {
        void onComplete();

        void onCancel();
    }

    public interface SessionCallback {
        void onPair(String userId, String username);

        void onItem(SettingsChangedEvent event);

        void onRecord(LockoutEvent event);
    }

    public interface LoginCallback extends SessionCallback {
        void start();

        void stop();

        void onSubmit(String userName, String password, String modelType);

        /**
         * Unlike FormCallback, the login flow opens against a LoginView, which shows progress,
         * errors and per-field validation messages.
         */
        void onOpen(LoginView view);

        void onUpdate(SharedErrorsResource resource);
    }

    public interface LoginView extends Transaction.TransactionType {
        void showProgress();

        void hideProgress();

        void loadDeviceInfo(boolean fingerprintSettingSetup);

        void showSessionMessage(String title, String message);

        void onError(String url);

        void showUsernameError();

        void showPasswordError();
    }
}
