package com.lanteza;

import android.view.View;

/**
 * Forwards click events to the retry handler of a ChooseChallengePhoneFragment.
 */
public final class ViewClickAdapter implements View.OnClickListener {

    private final ChooseChallengePhoneFragment handler;

    public ViewClickAdapter(ChooseChallengePhoneFragment handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        try {
            this.handler.onRetryClick(view);
        } catch (ActionException ignored) {
        }
    }
}
