/*
 * Callers get the supported attribute ids from getEventCodes and push a value for one of them
 * through handleEvent, which switches on the id and calls the matching EditText setter after
 * checking or casting the payload. Ids outside the switch are ignored. Both background setters are
 * overridden so the view keeps its current padding when a new drawable is applied.
 */
package com.lanteza;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * <p>
 * EditText whose text, hint, text color, text size and background
 * can be set through the EventHandler interface.
 * </p>
 */
public class StyledEditText extends EditText implements EventHandler {

    public StyledEditText(Context context) {
        super(context);
    }

    public StyledEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StyledEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void handleEvent(Context context, int key, Object eventData) {
        try {
            // Text and hint payloads must be String and the size payload a boxed Float in pixels,
            // because other types fail the cast.
            switch (key) {
                case android.R.attr.text:
                    this.setText((String) eventData);
                    break;
                case android.R.attr.hint:
                    this.setHint((String) eventData);
                    break;
                case android.R.attr.textColor:
                    // Color and background payloads of any other type are dropped with no change.
                    if (eventData instanceof ColorStateList) {
                        this.setTextColor((ColorStateList) eventData);
                    } else if (eventData instanceof Integer) {
                        this.setTextColor((int) eventData);
                    }
                    break;
                case android.R.attr.textSize:
                    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) eventData);
                    break;
                case android.R.attr.background:
                    if (eventData instanceof Drawable) {
                        this.setBackground((Drawable) eventData);
                    } else if (eventData instanceof Integer) {
                        this.setBackgroundColor((int) eventData);
                    }
                    break;
            }
        } catch (ConfigurationException2 ignored) {
        }
    }

    @Override
    public int[] getEventCodes() {
        // Must list exactly the ids handled in handleEvent; a new array is built on each call.
        return new int[]{
                android.R.attr.background,
                android.R.attr.text,
                android.R.attr.textColor,
                android.R.attr.textSize,
                android.R.attr.hint
        };
    }

    @Override
    public void setBackground(Drawable background) {
        // Padding is captured before the super call because a new background drawable can replace
        // it with the drawable's own padding, and it is restored afterwards.
        int paddingStart = this.getPaddingLeft();
        int paddingTop = this.getPaddingTop();
        int paddingEnd = this.getPaddingRight();
        int paddingBottom = this.getPaddingBottom();

        super.setBackground(background);

        this.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
    }

    @Deprecated
    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Callers of the deprecated setter get the same padding capture and restore.
        int paddingStart = this.getPaddingLeft();
        int paddingTop = this.getPaddingTop();
        int paddingEnd = this.getPaddingRight();
        int paddingBottom = this.getPaddingBottom();

        super.setBackgroundDrawable(background);

        this.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
    }
}
