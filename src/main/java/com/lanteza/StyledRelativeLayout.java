/*
 * RelativeLayout that accepts one event code through the EventHandler contract and turns it into a
 * background change from either a Drawable or an Integer color. Both background setters keep the
 * current padding across the change.
 */
package com.lanteza;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class StyledRelativeLayout extends RelativeLayout implements EventHandler {

    public StyledRelativeLayout(Context context) {
        super(context);
    }

    public StyledRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StyledRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void handleEvent(Context context, int event, Object value) {
        try {
            // Only this code, the one getEventCodes reports, is acted on, and other codes or
            // values of any other type are ignored.
            if (event == 16842964) {
                if (value instanceof Drawable) {
                    setBackground((Drawable) value);
                } else if (value instanceof Integer) {
                    // An Integer is treated as a packed color and wrapped in a ColorDrawable
                    // before going through the padding-preserving setter.
                    setBackground(new ColorDrawable(((Integer) value).intValue()));
                }
            }
        } catch (BackgroundException unused) {
        }
    }

    /**
     * Lists the single event code that handleEvent checks.
     */
    @Override
    public int[] getEventCodes() {
        try {
            return new int[]{16842964};
        } catch (BackgroundException unused) {
            return null;
        }
    }

    @Override
    public void setBackground(Drawable background) {
        // a new background resets the padding, so it is restored afterwards
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        super.setBackground(background);
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    @Deprecated
    public void setBackgroundDrawable(Drawable background) {
        // Same padding save and restore as setBackground, for callers of the older API.
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        super.setBackgroundDrawable(background);
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
}
