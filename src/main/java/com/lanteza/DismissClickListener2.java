package com.lanteza;

import android.content.DialogInterface;

/**
 * Singleton implementation of {@link DialogInterface.OnClickListener} for dismissing dialogs.
 * <p>
 * Delegates clicks to {@link PermissionHelper}. Uses a private constructor so the single
 * instance is accessed via {@link #dismissListener}.
 *
 * @see DialogInterface
 * @see PermissionHelper
 */
public final class DismissClickListener2 implements DialogInterface.OnClickListener {

    /**
     * Shared instance of {@link DismissClickListener2}.
     */
    public static final DialogInterface.OnClickListener dismissListener;

    /**
     * Static initializer that creates the single {@link DismissClickListener2} instance.
     */
    static {
        dismissListener = new DismissClickListener2();
    }

    /**
     * Private constructor to prevent direct instantiation.
     */
    private DismissClickListener2() {
    }

    /**
     * Handles button click events for the dialog.
     * <p>
     * Delegates to {@link PermissionHelper#dismissDialog(android.content.DialogInterface, int)}.
     *
     * @param dialog The {@link DialogInterface} that received the click.
     * @param which The ID of the button that was clicked.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionHelper.dismissDialog(dialog, which);
    }
}
