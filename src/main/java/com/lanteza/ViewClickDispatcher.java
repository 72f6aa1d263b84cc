package com.lanteza;

import android.view.View;

/**
 * Forwards click events to the cancel handler of an AuthenticationFragment.
 */
public final class ViewClickDispatcher implements View.OnClickListener {

    private final AuthenticationFragment target;

    public ViewClickDispatcher(AuthenticationFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        try {
            this.target.onCancelClicked(view);
        } catch (StorageException3 ignored) {
        }
    }
}
