package com.lanteza;

import android.content.DialogInterface;

/**
 * Implementation of {@link DialogInterface.OnClickListener} for handling dialog button clicks.
 * <p>
 * Delegates the click event to
 * {@link MainActivity#onDialogButtonClick(boolean, DialogInterface, int)} together with a stored flag.
 *
 * @see DialogInterface
 * @see MainActivity#onDialogButtonClick(boolean, DialogInterface, int)
 */
public final class DialogClickListener5 implements DialogInterface.OnClickListener {

    /** Reference to the {@link MainActivity} for handling dialog click events. */
    private final MainActivity activity;

    /** Flag passed along with each click. */
    private final boolean cancelable;

    /**
     * Constructs a new DialogClickListener5 with the specified activity and flag.
     *
     * @param activity The {@link MainActivity} to handle dialog click events.
     * @param cancelable Flag passed along with each click.
     */
    public DialogClickListener5(MainActivity activity, boolean cancelable) {
        this.activity = activity;
        this.cancelable = cancelable;
    }

    /**
     * Handles button click events for the dialog.
     *
     * @param dialog The {@link DialogInterface} that received the click.
     * @param which The ID of the button that was clicked.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onDialogButtonClick(cancelable, dialog, which);
    }
}
