package com.lanteza;

import android.view.View;

public final class ViewClickListener3 implements View.OnClickListener {
    private final SecurityQuestionFragment clickHandler;

    public ViewClickListener3(SecurityQuestionFragment clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public void onClick(View view) {
        try {
            clickHandler.onCancelClick(view);
        } catch (FormatException e) {

        }
    }
}
