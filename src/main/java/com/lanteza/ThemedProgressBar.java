/*
 * A ProgressBar that declares one event code, the indeterminateTint attribute, and applies a
 * colour delivered under that code as the spinner's tint.
 */
package com.lanteza;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The busy spinner TileButton shows in its corner; its colour can be set through EventHandler.
 */
public class ThemedProgressBar extends ProgressBar implements EventHandler {

    public ThemedProgressBar(Context context) {
        super(context);
    }

    public ThemedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes either a ColorStateList or a single colour int, e.g. 0xFFFF0000 becomes a one-colour
     * list; other codes and value types are ignored.
     */
    @Override
    public void handleEvent(Context context, int eventCode, Object value) {
        if (eventCode == android.R.attr.indeterminateTint) {
            if (value instanceof ColorStateList) {
                setIndeterminateTintList((ColorStateList) value);
            } else if (value instanceof Integer) {
                setIndeterminateTintList(ColorStateList.valueOf((Integer) value));
            }
        }
    }

    /**
     * A new array on each call, so a caller cannot alter what later calls return.
     */
    @Override
    public int[] getEventCodes() {
        return new int[]{android.R.attr.indeterminateTint};
    }
}
