/*
 * Sends focus changes on a view to the fragment's username handler. Any FocusChangeException is
 * swallowed, so focus handling goes on.
 */
package com.lanteza;

import android.view.View;

public final class FocusForwarder implements View.OnFocusChangeListener
{
    private final AuthenticationFragment handler;

    public FocusForwarder(final AuthenticationFragment handler)
    {
        this.handler = handler;
    }

    @Override
    public void onFocusChange(final View view, final boolean focused)
    {
        try
        {
            handler.onUsernameFocusChanged(view, focused);
        }
        catch (final FocusChangeException ignored)
        {

        }
    }
}
