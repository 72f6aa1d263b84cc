/*
 * TextInputLayout that registers the platform hint attribute as its only event code. When
 * handleEvent receives that code it sets the hint from the value, and it ignores every other key.
 */
package com.lanteza;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;

/**
 * TextInputLayout whose hint can be set through {@link EventHandler}.
 */
public class HintTextInputLayout extends TextInputLayout implements EventHandler {
    public HintTextInputLayout(Context context) {
        super(context);
    }

    public HintTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HintTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void handleEvent(Context context, int key, Object value) {
        if (key == android.R.attr.hint) {
            // The value must be a String or null; any other type throws ClassCastException.
            setHint((String) value);
        }

    }

    @Override
    public int[] getEventCodes() {
        try {
            // The array has exactly one element, matching the single key that handleEvent checks
            // for.
            return new int[]{android.R.attr.hint};
        } catch (ConfigException e) {
            return null;
        }
    }
}
