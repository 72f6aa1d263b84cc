/*
 * Click handler for one answer row that reports the tapped option back to its fragment.
 */
package com.lanteza;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    private final AnswersResponse challenge;

    private final KbaChallengeFragment presenter;

    private final ChallengeOption option;

    /**
     * Binds the fragment, the challenge and the option at creation, so each row needs its own
     * instance.
     */
    public OptionClickListener(KbaChallengeFragment fragment, AnswersResponse challenge, ChallengeOption option) {
        presenter = fragment;
        this.challenge = challenge;
        this.option = option;
    }

    @Override
    public void onClick(View v) {
        // Passes the clicked view along with the fixed challenge and option.
        presenter.onAnswerOptionClicked(challenge, option, v);
    }
}
