/*
 * Click listener that forwards the clicked view to AuthenticationFragment.onSupportClicked. An
 * HttpException thrown there is swallowed instead of escaping the click.
 */
package com.lanteza;

import android.view.View;

public final class ViewClickListenerTwo implements View.OnClickListener {
    private final AuthenticationFragment owner;

    public ViewClickListenerTwo(AuthenticationFragment authenticationFragment) {
        this.owner = authenticationFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            this.owner.onSupportClicked(view);
        } catch (HttpException unused) {
        }
    }
}
