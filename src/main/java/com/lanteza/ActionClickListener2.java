/*
 * Forwards a view click to the owning AuthenticationFragment's onHelpClicked, catching and
 * ignoring any HelpActionException that call throws.
 */
package com.lanteza;

import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener{

    private final AuthenticationFragment screen;

    public ActionClickListener2(AuthenticationFragment owner) {
        this.screen = owner;
    }

    @Override
    public void onClick(View view) {
        try {
            this.screen.onHelpClicked(view);
        } catch (HelpActionException e) {
        }
    }
}
