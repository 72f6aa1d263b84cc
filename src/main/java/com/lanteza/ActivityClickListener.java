/*
 * Passes each clicked view to the stored MainActivity's onViewClicked. An ActivityClickException
 * thrown there is caught and goes no further.
 */
package com.lanteza;

import android.view.View;

/*
 * Forwards android.view.View.OnClickListener callbacks to a MainActivity instance.
 */
public final class ActivityClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public ActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.onViewClicked(view);
        } catch (ActivityClickException e) {
        }
    }
}
