/*
 * A click listener that hands each clicked view to onTermsClicked of the fragment given at
 * construction.
 */
package com.lanteza;

import android.view.View;

public final class PrivacyLinkListener implements View.OnClickListener {

    private final AuthenticationFragment fragment;

    public PrivacyLinkListener(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onTermsClicked(view);
    }
}
