/*
 * Forwards focus changes of a view to the fragment's password focus handler, discarding an
 * UnusedRuntimeException5 that the handler throws.
 */
package com.lanteza;

import android.view.View;

public final class FocusDelegate implements View.OnFocusChangeListener {
    private final AuthenticationFragment target;

    public FocusDelegate(AuthenticationFragment target) {
        this.target = target;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        try { target.onPasswordFocusChanged(v, hasFocus); } catch (UnusedRuntimeException5 ignored) { }
    }
}
