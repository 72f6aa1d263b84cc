package com.lanteza;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    private final AuthenticationFragment fragment;

    public ActionClickListener(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onAtmClicked(view);
    }
}
