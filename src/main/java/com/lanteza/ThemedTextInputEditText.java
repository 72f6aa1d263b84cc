/*
 * Text input field that can suppress its text-selection action menu and accepts themed updates
 * through EventHandler. getEventCodes lists the text, textColor and hint attributes, and
 * handleEvent applies a value for one of them to the widget.
 */
package com.lanteza;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public class ThemedTextInputEditText extends TextInputEditText implements EventHandler {

    public ThemedTextInputEditText(Context context) {
        super(context);
    }

    public ThemedTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemedTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passing true installs a callback whose onCreateActionMode returns false, so no selection
     * menu such as copy or paste is created. Passing false restores the default by setting null.
     */
    public void setActionMenuDisabled(boolean disabled) {
        setCustomSelectionActionModeCallback(!disabled ? null : new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });

    }

    /**
     * Unknown attributes are ignored. Text and hint data are cast to String, so another type
     * throws ClassCastException. A textColor accepts a ColorStateList or an Integer colour and
     * ignores any other type.
     */
    @Override
    public void handleEvent(Context context, int attr, Object data) {
        switch (attr) {
            case android.R.attr.text:
                setText((String) data);
                break;
            case android.R.attr.textColor:
                if (data instanceof ColorStateList) {
                    setTextColor((ColorStateList) data);
                } else if (data instanceof Integer) {
                    setTextColor((int) data);
                }
                break;
            case android.R.attr.hint:
                setHint((String) data);
                break;
        }
    }

    @Override
    public int[] getEventCodes() {
        // Integer.parseInt("0") is 0, so all three slots are filled with text, textColor and hint,
        // the same attributes handleEvent handles.
        int[] codes = new int[3];
        if (Integer.parseInt("0") != 0) {
            codes = null;
        } else {
            codes[0] = android.R.attr.text;
        }
        if (Integer.parseInt("0") == 0) {
            codes[1] = android.R.attr.textColor;
        }
        codes[2] = android.R.attr.hint;
        return codes;
    }
}
