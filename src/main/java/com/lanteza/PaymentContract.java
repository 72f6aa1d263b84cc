/*
 * View contract for a payment screen: show a failure, show a challenge selection, or cancel.
 */
package com.lanteza;

public interface PaymentContract {
    public interface PaymentView extends ActivityCallbacks.LoadCallback {
        void showFailure(Failure phoneNumber);

        void showSelection(Transaction.BackPressHandler handler, ChallengeChoice challenge);

        void onCancel();
    }
}
