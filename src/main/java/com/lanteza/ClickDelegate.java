/*
 * Click listener that passes each click to the held fragment's onCancelClick and silently ignores
 * any ClickException it throws.
 */
package com.lanteza;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
    private final OneTimeCodeFragment target;

    public ClickDelegate(OneTimeCodeFragment oneTimeCodeFragment) {
        this.target = oneTimeCodeFragment;
    }

    @Override
    public void onClick(View v) {
        try {
            this.target.onCancelClick(v);
        } catch (ClickException e) {
        }
    }
}
