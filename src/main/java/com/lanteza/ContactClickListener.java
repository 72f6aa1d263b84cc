/*
 * Click listener bound to one ChallengeChoice: each click passes that choice and the clicked view
 * to the ChallengeFragment's onOptionClicked.
 */
package com.lanteza;

import android.view.View;

public final class ContactClickListener implements View.OnClickListener {

    private final ChallengeFragment fragment;

    private final ChallengeChoice choice;

    public ContactClickListener(ChallengeFragment fragment, ChallengeChoice choice) {
        this.fragment = fragment;
        this.choice = choice;
    }

    @Override
    public void onClick(View view) {
        fragment.onOptionClicked(choice, view);
    }
}
