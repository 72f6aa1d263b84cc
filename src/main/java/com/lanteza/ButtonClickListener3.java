/*
 * Click listener that passes each click's view to OtpChallengeFragment.onSubmitClicked and ignores
 * any BufferException it throws.
 */
package com.lanteza;

import android.view.View;

public final class ButtonClickListener3 implements View.OnClickListener {
    private final OtpChallengeFragment handler;

    public ButtonClickListener3(OtpChallengeFragment handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        try {
            handler.onSubmitClicked(view);
        } catch (BufferException e) {
            return;
        }

    }
}
