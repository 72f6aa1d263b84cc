package com.lanteza;

import android.content.DialogInterface;

/**
 * A generic {@link DialogInterface.OnClickListener} implementation that
 * forwards all calls to a {@link MainActivity.DialogCallback}'s
 * {@link MainActivity.DialogCallback#handleClick(DialogInterface, int)} method.
 * <p>
 * If the {@link MainActivity.DialogCallback#handleClick(DialogInterface, int)} method
 * throws a {@link StopException}, it is silently ignored.
 *
 */
public final class DialogClickListener7 implements DialogInterface.OnClickListener {
    private final MainActivity.DialogCallback callback;

    /**
     * Constructs a new {@link DialogClickListener7} with the given callback.
     *
     * @param callback the callback
     */
    public DialogClickListener7(MainActivity.DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int button) {
        try {
            callback.handleClick(dialog, button);
        } catch (StopException e) {
            // Do nothing.
        }
    }
}
