/*
 * Click listener holding one AuthenticationFragment and forwarding each click's view to its
 * onFingerprintCheckClicked method.
 */
package com.lanteza;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {

    private final AuthenticationFragment fragment;

    public ButtonClickListener(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onFingerprintCheckClicked(view);
    }
}
