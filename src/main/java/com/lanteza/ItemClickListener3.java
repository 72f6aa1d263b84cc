/*
 * Forwards every click, with its view, to the ChallengeFragment's onCancelClicked. The listener
 * holds no other state.
 */
package com.lanteza;

import android.view.View;

public final class ItemClickListener3 implements View.OnClickListener {
    private final ChallengeFragment handler;

    public ItemClickListener3(ChallengeFragment handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.onCancelClicked(v);
    }
}
