/*
 * Forwards a click on a view to the authentication fragment's login handler.
 */
package com.lanteza;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    private final AuthenticationFragment target;

    public ClickForwarder(AuthenticationFragment authenticationFragment) {
        this.target = authenticationFragment;
    }

    @Override
    public void onClick(View view) {
        // Any AppRuntimeFailureU thrown by the handler is caught here and not passed on.
        try {
            target.onLoginClicked(view);
        } catch (AppRuntimeFailureU e) {
        }
    }
}
