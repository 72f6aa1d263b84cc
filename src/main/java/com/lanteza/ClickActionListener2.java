/*
 * Click listener tied to one ChallengeChoice. Each click passes that choice and the clicked view
 * to OtpChallengeFragment.onSubmitOtp, and a SettingsException from it is ignored.
 */
package com.lanteza;

import android.view.View;

public final class ClickActionListener2 implements View.OnClickListener {
    private final OtpChallengeFragment clickHandler;
    private final ChallengeChoice item;

    public ClickActionListener2(OtpChallengeFragment clickHandler, ChallengeChoice item) {
        this.clickHandler = clickHandler;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        try {
            clickHandler.onSubmitOtp(item, view);
        } catch (SettingsException e) {
            return;
        }

    }
}
