/*
 * Toolbar that applies appcompat attribute values passed through handleEvent: title and subtitle
 * colours, a tint for icon buttons, and the background. getEventCodes names the four ids handled,
 * and any other id is ignored. setBackground keeps the existing padding across a background
 * change.
 */
package com.lanteza;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.appcompat.R;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

public class StyledToolbar extends Toolbar implements com.lanteza.EventHandler {

    public StyledToolbar(Context context) {
        super(context);
    }

    public StyledToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StyledToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void handleEvent(Context context, int eventBinder, Object o) {
        if (eventBinder == R.attr.titleTextColor) {
            // Colour values for the title and subtitle must be Integers; a value of any other type
            // fails the cast.
            setTitleTextColor(((Integer) o));
        } else if (eventBinder == R.attr.subtitleTextColor) {
            setSubtitleTextColor(((Integer) o));
        } else if (eventBinder == R.attr.colorControlNormal) {
            // Only ImageButtons that are direct children at the time of the call are tinted;
            // MULTIPLY scales each icon pixel by the colour, so buttons added later stay untinted.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof ImageButton) {
                    ((ImageButton) child).getDrawable().setColorFilter((Integer) o, PorterDuff.Mode.MULTIPLY);
                }
            }
        } else if (eventBinder == R.attr.colorPrimary) {
            // A Drawable is used directly, and an Integer colour becomes a ColorDrawable.
            if (o instanceof Drawable) {
                setBackground((Drawable) o);
            } else if (o instanceof Integer) {
                setBackground(new ColorDrawable((int) o));
            }
        }
    }

    @Override
    public int[] getEventCodes() {
        return new int[] {
                R.attr.titleTextColor,
                R.attr.subtitleTextColor,
                R.attr.colorPrimary,
                R.attr.colorControlNormal
        };
    }

    @Override
    public void setBackground(Drawable background) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        // The padding recorded above is reapplied unchanged, with no extra left offset on any SDK.
        super.setBackground(background);
        setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom
        );
    }
}
