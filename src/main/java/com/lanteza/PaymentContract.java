package com.lanteza;

public interface PaymentContract {
    public interface PaymentView extends ActivityCallbacks.LoadCallback {
        void showFailure(PhoneNumber phoneNumber);

        void showSelection(Transaction.BackPressHandler handler, Challenge challenge);

        void onCancel();
    }
}
