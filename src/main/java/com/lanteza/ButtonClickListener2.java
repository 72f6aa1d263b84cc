/*
 * Click listener tied to a single TextOption fixed at construction. Each click passes that option
 * and the clicked view to the SecurityQuestionFragment's onSubmitAnswer.
 */
package com.lanteza;

import android.view.View;

public final class ButtonClickListener2 implements View.OnClickListener {
    private final SecurityQuestionFragment fragment;
    private final TextOption textOption;

    public ButtonClickListener2(SecurityQuestionFragment fragment, TextOption textOption) {
        this.fragment = fragment;
        this.textOption = textOption;
    }

    @Override
    public void onClick(View v) {
        fragment.onSubmitAnswer(textOption, v);
    }
}
