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

    public interface FormCallback extends SessionCallback, Listener.Callback {
        void onSubmit(String externalId, String externalHost, String patch );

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
}
