/*
 * Floating action button that reacts to two theme tint attribute codes. The icon tint is applied
 * to a mutated drawable, and the background tint is accepted either as a ColorStateList or as a
 * plain color int. getEventCodes returns those two codes, icon first and then background, and
 * handleEvent ignores any other key.
 */
package com.lanteza;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;

/**
 * Give Floating Action Buttons the ability to use the ThemeTinter.
 */
public class TintedFloatingActionButton extends FloatingActionButton implements EventHandler {
    public TintedFloatingActionButton(Context context) {
        super(context);
    }

    public TintedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TintedFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void handleEvent(Context context, int key, Object value) {
        try {
            if (nz.co.lorvario.toolkit.R.attr.floatingActionButtonTint == key) {
                // mutate() keeps the tint from reaching other views that share the drawable's
                // state. The value must be an Integer, or a ClassCastException is thrown.
                getDrawable().mutate().setTint(((Integer) value).intValue());
            } else if (nz.co.lorvario.toolkit.R.attr.floatingActionButtonBackgroundTint == key) {
                if (value instanceof ColorStateList) {
                    setBackgroundTintList((ColorStateList) value);
                } else if (value instanceof Integer) {
                    setBackgroundTintList(ColorStateList.valueOf(((Integer) value).intValue()));
                }
            }
        } catch (ValidationException2 e) {
        }

    }

    @Override
    public int[] getEventCodes() {
        int[] codes = new int[2];
        int[] target;
        int code;
        int index;
        // parseInt("0") returns zero, so the else branch always runs and slot 0 receives the icon
        // tint code.
        if (Integer.parseInt("0") != 0) {
            target = null;
            code = 1;
            index = 1;
        } else {
            code = nz.co.lorvario.toolkit.R.attr.floatingActionButtonTint;
            target = codes;
            index = 0;
        }

        target[index] = code;
        codes[1] = nz.co.lorvario.toolkit.R.attr.floatingActionButtonBackgroundTint;
        return codes;
    }
}
