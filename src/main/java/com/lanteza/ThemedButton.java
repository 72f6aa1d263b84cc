/*
 * Button whose text, text colour, background and tag can be changed by attribute id through
 * EventHandler. getEventCodes reports the four android attribute ids it accepts, and handleEvent
 * applies a value for one of them, choosing the setter by the value's runtime type. Background
 * changes go through overrides that keep the current padding, so a themed background does not
 * resize the content area.
 */
package com.lanteza;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * <p>
 * A theme-enabled Button.
 * <p>
 */
public class ThemedButton extends Button implements EventHandler {
    public int[] pressedState = {android.R.attr.state_pressed};
    public int[] emptyState = new int[]{};

    public ThemedButton(Context context) {
        super(context);
        init();
    }

    /**
     * A constructor used in inflating Views from XML
     *
     * @param context
     * @param attrs   is the set of entries specified in the XML resource file
     */
    public ThemedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThemedButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private final void init() {
    }

    /**
     * Builds a new array on each call, in the order text, text colour, background, tag.
     */
    @Override
    public int[] getEventCodes() {

        int[] attributes = new int[4];
        attributes[0] = android.R.attr.text;
        attributes[1] = android.R.attr.textColor;
        attributes[2] = android.R.attr.background;
        attributes[3] = android.R.attr.tag;

        return attributes;
    }

    /**
     * Unknown ids and values of an unexpected type are ignored, except for text: a non-null value
     * that is not a String throws ClassCastException.
     */
    @Override
    public void handleEvent(Context ctx, int key, Object value) {
        switch (key) {
            // An Integer is taken as an ARGB colour and wrapped in a ColorDrawable; either path
            // goes through the padding-keeping setBackground.
            case android.R.attr.background:
                if (value instanceof Drawable) {
                    setBackground((Drawable) value);
                } else if (value instanceof Integer) {
                    setBackground(new ColorDrawable((Integer) value));
                }
                break;

            case android.R.attr.textColor:
                if (value instanceof ColorStateList) {
                    setTextColor((ColorStateList) value);
                } else if (value instanceof Integer) {
                    setTextColor((Integer) value);
                }
                break;

            case android.R.attr.text:
                setText((String) value);
                break;

            case android.R.attr.tag:
                setTag(value);
                break;

            default:
                break;
        }
    }

    /**
     * Setting a background drawable can replace the view's padding with the drawable's own, so the
     * four values are read before the call and written back after it.
     */
    @SuppressWarnings("deprecation")
    @Override
    @Deprecated
    public void setBackgroundDrawable(Drawable btnDrawable) {
        // Saving the padding
        int leftPad = this.getPaddingLeft();
        int topPad = this.getPaddingTop();
        int rightPad = this.getPaddingRight();
        int bottomPad = this.getPaddingBottom();

        // applying the assets
        super.setBackgroundDrawable(btnDrawable);

        // setting the padding back to the view
        this.setPadding(leftPad, topPad, rightPad, bottomPad);
    }

    /**
     * Same padding handling for the current setter, which handleEvent uses.
     */
    @Override
    public void setBackground(Drawable btnDrawable) {
        // Saving the padding
        int leftPad = this.getPaddingLeft();
        int topPad = this.getPaddingTop();
        int rightPad = this.getPaddingRight();
        int bottomPad = this.getPaddingBottom();

        // applying the assets
        super.setBackground(btnDrawable);

        // setting the padding back to the view
        this.setPadding(leftPad, topPad, rightPad, bottomPad);
    }
}
