/*
 * Click listener tied to a single ChallengeChoice fixed at construction. Each click passes that
 * choice and the clicked view to the KbaChallengeFragment's onSubmitClicked.
 */
package com.lanteza;

import android.view.View;

public final class ClickActionListener implements View.OnClickListener {
    private final KbaChallengeFragment fragment;
    private final ChallengeChoice challenge;

    public ClickActionListener(KbaChallengeFragment fragment, ChallengeChoice challenge) {
        this.fragment = fragment;
        this.challenge = challenge;
    }

    @Override
    public void onClick(View v) {
        fragment.onSubmitClicked(challenge, v);
    }
}
