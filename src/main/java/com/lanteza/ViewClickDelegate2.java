/*
 * Forwards view clicks to AuthenticationFragment.onSettingsClicked, catching and ignoring
 * ChallengeConfigException so it never leaves onClick.
 */
package com.lanteza;

import android.view.View;

public final class ViewClickDelegate2 implements View.OnClickListener {
    private final AuthenticationFragment handler;

    public ViewClickDelegate2(AuthenticationFragment handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        try {
            handler.onSettingsClicked(v);
        } catch (ChallengeConfigException e) {
            return;
        }
    }
}
