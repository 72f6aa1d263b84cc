/*
 * View click listener that forwards each click to onBackClick on the ToolbarFragment given at
 * construction, swallowing UploadException.
 */
package com.lanteza;

import android.view.View;

public final class ViewClickListener2 implements View.OnClickListener {

    private final ToolbarFragment target;

    public ViewClickListener2(ToolbarFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        try {
            this.target.onBackClick(view);
        } catch (UploadException e) {
        }
    }
}
