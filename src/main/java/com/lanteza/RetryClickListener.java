/*
 * Click listener that passes its stored ChallengeChoice and the clicked view to
 * SecurityQuestionFragment.onForgetAnswers, catching and ignoring ForgetAnswersException so the
 * click returns normally.
 */
package com.lanteza;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener{
    private final SecurityQuestionFragment presenter;
    private final ChallengeChoice user;

    public RetryClickListener(SecurityQuestionFragment fragment, ChallengeChoice user) {
        presenter = fragment;
        this.user = user;
    }

    @Override
    public void onClick(View btn) {
        try {
            presenter.onForgetAnswers(user, btn);
        } catch (ForgetAnswersException e) {
        }
    }
}
