/*
 * Click listener that forwards every click, with its view, to ChallengeFragment.onHelpClicked.
 */
package com.lanteza;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    private final ChallengeFragment fragment;

    public ItemClickListener(ChallengeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onHelpClicked(view);
    }
}
