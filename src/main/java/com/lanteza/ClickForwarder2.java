/*
 * Sends a view click to the fragment's back handler and swallows any ConfigException4, so the
 * click listener always returns normally.
 */
package com.lanteza;

import android.view.View;

public final class ClickForwarder2 implements View.OnClickListener
{
    private final AuthenticationFragment handler;

    public ClickForwarder2(final AuthenticationFragment handler)
    {
        this.handler = handler;
    }

    @Override
    public void onClick(final android.view.View view)
    {
        try
        {
            handler.onBackClicked(view);
        }
        catch (ConfigException4 ignored)
        {
        }
    }
}
