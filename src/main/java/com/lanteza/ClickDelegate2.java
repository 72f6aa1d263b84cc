/*
 * Forwards a view click to the fragment's onLoginHelpClicked and swallows any
 * ClickHandlerException it throws, so the click ends quietly.
 */
package com.lanteza;

import android.view.View;

public final class ClickDelegate2 implements View.OnClickListener {

    private final AuthenticationFragment delegate;

    public ClickDelegate2(AuthenticationFragment delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View view) {
        try {
            delegate.onLoginHelpClicked(view);
        } catch (ClickHandlerException ignored) {
        }
    }
}
