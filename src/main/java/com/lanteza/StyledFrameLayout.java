/*
 * Lets a FrameLayout receive background changes through EventHandler. getEventCodes advertises
 * android.R.attr.background, and handleEvent applies a Drawable directly or an Integer as a solid
 * ColorDrawable colour. Both background setters restore the padding in effect before the change.
 */
package com.lanteza;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StyledFrameLayout extends FrameLayout implements EventHandler {
    public StyledFrameLayout(Context context) {
        super(context);
    }

    public StyledFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StyledFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void handleEvent(Context context, int name, Object value) {
        switch (name) {
            case android.R.attr.background:
                try {
                    if (value instanceof Drawable) {
                        setBackground((Drawable) value);
                    } else if (value instanceof Integer) {
                        // The Integer is taken as a packed colour value, not a resource id.
                        setBackground(new ColorDrawable((int) value));
                    }
                } catch (FrameLayoutException e) {
                }
        }
    }

    @Override
    public int[] getEventCodes() {
        try {
            // Lists the only code handleEvent acts on, so both methods must change together.
            return new int[]{android.R.attr.background};
        } catch (FrameLayoutException e) {
            return null;
        }
    }

    /*
     * Keeps the current padding across a background change.
     */
    @Override
    public void setBackground(Drawable background) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        // A drawable with its own padding can replace the view's padding, so the saved values are
        // put back afterwards.
        super.setBackground(background);
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Deprecated
    @Override
    public void setBackgroundDrawable(Drawable background) {
        // This is the older API entry point, with the same save-and-restore of padding as
        // setBackground.
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        super.setBackgroundDrawable(background);
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
}
