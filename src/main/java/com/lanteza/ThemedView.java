/*
 * View whose background can be set through EventHandler and which keeps its padding when its
 * background changes. It lists only the background attribute and accepts either a Drawable or an
 * int colour, wrapping the colour in a ColorDrawable.
 */
package com.lanteza;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class ThemedView extends View implements EventHandler {

    public ThemedView(Context context) {
        super(context);
    }

    public ThemedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void handleEvent(Context context, int attr, Object data) {
        switch (attr) {
            // Any other data type leaves the background as it was.
            case android.R.attr.background:
                if (data instanceof Drawable) {
                    setBackground((Drawable) data);
                }
                if (data instanceof Integer) {
                    setBackground(new ColorDrawable((int) data));
                }
                break;
        }

    }

    @Override
    public int[] getEventCodes() {
        try {
            return new int[]{
                    android.R.attr.background,
            };
        } catch (CancelException e) {
        }
        return null;
    }

    /**
     * Padding is read before and reapplied after the super call because a drawable that defines
     * its own padding, such as a nine-patch, would replace the view's padding. For example,
     * padding 16 stays 16 after a nine-patch with padding 4 is set.
     */
    @Override
    public void setBackground(Drawable drawable) {
        try {
            int left = getPaddingLeft(), top = getPaddingTop(),
                    right = getPaddingRight(), bottom = getPaddingBottom();
            super.setBackground(drawable);
            setPadding(left, top, right, bottom);
        } catch (CancelException e) {
        }
    }

    @Override
    @Deprecated
    public void setBackgroundDrawable(Drawable drawable) {
        int left = getPaddingLeft(), top = getPaddingTop(),
                right = getPaddingRight(), bottom = getPaddingBottom();
        super.setBackgroundDrawable(drawable);
        setPadding(left, top, right, bottom);
    }
}
