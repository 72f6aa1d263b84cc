/*
 * Click listener that forwards each click, with the clicked view, to the stored
 * AuthenticationFragment's onCallClicked.
 */
package com.lanteza;

import android.view.View;

public final class ActionClickListener4 implements View.OnClickListener {

    private final AuthenticationFragment fragment;

    public ActionClickListener4(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onCallClicked(view);
    }
}
