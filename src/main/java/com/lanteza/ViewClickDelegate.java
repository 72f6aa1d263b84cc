/*
 * Passes each clicked view to the stored AuthenticationFragment's onBranchSearchClicked. A
 * ClickDelegateException thrown there is caught and goes no further.
 */
package com.lanteza;

import android.view.View;

/*
 * Forwards android.view.View.OnClickListener callbacks to an AuthenticationFragment.
 */
public final class ViewClickDelegate implements View.OnClickListener {
    private final AuthenticationFragment target;

    public ViewClickDelegate(AuthenticationFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        try {
            target.onBranchSearchClicked(view);
        } catch (ClickDelegateException e) {
        }
    }
}
