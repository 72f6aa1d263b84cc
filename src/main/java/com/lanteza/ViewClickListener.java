/*
 * Click listener that forwards the clicked view to KbaChallengeFragment.onCancelClicked. A
 * ValidationException8 thrown there is swallowed so it does not escape the click.
 */
package com.lanteza;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    private final KbaChallengeFragment handler;

    public ViewClickListener(KbaChallengeFragment kbaChallengeFragment) {
        this.handler = kbaChallengeFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            this.handler.onCancelClicked(view);
        } catch (ValidationException8 unused) {
        }
    }
}
