package com.lanteza;

/**
 * View side of the step-up challenge screens.
 */
public interface ChallengeContract {

    interface ChallengeView extends Transaction.BackPressHandler, ActivityCallbacks.LifecycleListener {
    }
}
