/*
 * A RadioButton that takes text updates through EventHandler. getEventCodes reports
 * android.R.attr.text as its only code, and handleEvent casts the payload to String and sets it as
 * the button text. Any other code is ignored.
 */
package com.lanteza;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class RadioTextButton extends RadioButton implements EventHandler {
    public RadioTextButton(Context context) {
        super(context);
    }

    public RadioTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioTextButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void handleEvent(Context context, int resourceId, Object data) {
        switch (resourceId) {
            case android.R.attr.text:
                setText((String) data);
            default:
        }
    }

    @Override
    public int[] getEventCodes() {
        try {
            return new int[]{android.R.attr.text};
        } catch (ResponseException2 e) {
            return null;
        }
    }
}
