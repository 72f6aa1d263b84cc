/*
 * Check box that takes styling values keyed by Android attribute ids through handleEvent and keeps
 * its padding when its background changes. getEventCodes lists the five ids that handleEvent acts
 * on; any other id is ignored. Each case casts the supplied object to the type its setter needs,
 * and a StyleException thrown by that setter is swallowed. All three background setters record the
 * padding first, call the platform setter and then reapply the padding, adding 30 pixels on the
 * left on SDK 16 and below.
 */
package com.lanteza;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CheckBox;

/** Check box whose text, state and background are set through attribute ids. */
public class StyledCheckBox extends CheckBox implements com.lanteza.EventHandler {

    public StyledCheckBox(Context context) {
        super(context);
    }

    public StyledCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StyledCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void handleEvent(Context context, int eventBinder, Object o) {
        switch (eventBinder) {
            case android.R.attr.textSize:
                try {
                    // The value must be a Float and is applied as raw pixels, not scaled units;
                    // for example, 42f gives 42 px text.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) o);
                } catch (StyleException e) {

                }
                return;
            case android.R.attr.checked:
                try {
                    setChecked((Boolean) o);
                } catch (StyleException e) {

                }
                return;
            case android.R.attr.textColor:
                try {
                    // Accepts a ColorStateList for per-state colours or a packed ARGB Integer; any
                    // other type is ignored.
                    if (o instanceof ColorStateList) {
                        setTextColor((ColorStateList) o);
                    } else if (o instanceof Integer) {
                        setTextColor((Integer) o);
                    }

                } catch (StyleException e) {

                }
                return;
            case android.R.attr.text:
                try {
                    setText((String) o);
                } catch (StyleException e) {

                }
                return;
            case android.R.attr.background:
                // A Drawable is used as given, and an Integer colour is wrapped in a
                // ColorDrawable; both go through the padding-keeping setBackground below.
                try {
                    if (o instanceof Drawable) {
                        setBackground((Drawable) o);
                    } else if (o instanceof Integer) {
                        setBackground(new ColorDrawable((Integer) o));
                    }
                } catch (StyleException e) {

                }
                return;
            default:
                return;
        }
    }

    @Override
    public int[] getEventCodes() {
        return new int[]{
                android.R.attr.background,
                android.R.attr.text,
                android.R.attr.textColor,
                android.R.attr.textSize,
                android.R.attr.checked
        };
    }

    /**
     * Example: a left padding of 10 becomes 40 on SDK 16 or lower and stays 10 above it; on those
     * older versions, each call adds another 30.
     */
    public void setBackgroundColorPadded(Integer value) {
        int left = 0;
        if (Build.VERSION.SDK_INT <= 16) left = 30;
        int paddingLeft = left + getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        super.setBackgroundColor(value);
        setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom
        );
    }

    @Override
    @Deprecated
    public void setBackgroundDrawable(Drawable background) {
        int left = 0;
        if (Build.VERSION.SDK_INT <= 16) left = 30;
        int paddingLeft = left + getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        // Platform background setters can replace the padding with the drawable's own, hence the
        // padding is recorded before this call and reapplied after it.
        super.setBackgroundDrawable(background);
        setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom
        );
    }

    @Override
    public void setBackground(Drawable background) {
        int left = 0;
        if (Build.VERSION.SDK_INT <= 16) left = 30;
        int paddingLeft = left + getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        // Same record-and-restore step as setBackgroundDrawable, so a drawable with its own
        // padding cannot shift the text.
        super.setBackground(background);
        setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom
        );
    }
}
