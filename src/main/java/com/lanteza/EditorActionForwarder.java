/*
 * Sends a text view's editor action to the fragment's password handler and returns the handler's
 * answer.
 */
package com.lanteza;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionForwarder implements TextView.OnEditorActionListener
{
    private final AuthenticationFragment handler;

    public EditorActionForwarder(final AuthenticationFragment handler)
    {
        this.handler = handler;
    }

    @Override
    public boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event)
    {
        try
        {
            return handler.onPasswordEditorAction(view, actionId, event);
        }
        catch (final EditorActionException ignored)
        {

        }

        // This line runs only when the handler throws EditorActionException; returning false tells
        // the TextView the action was not consumed.
        return false;
    }
}
