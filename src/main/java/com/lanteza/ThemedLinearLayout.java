/*
 * A LinearLayout whose background can be swapped through EventHandler while its padding is kept.
 * handleEvent takes the background attribute with either a Drawable or an Integer colour, wraps a
 * colour in a ColorDrawable, and ignores other payloads. Both background setters record the four
 * padding values first and restore them afterwards, because a new background drawable can replace
 * the view's padding with its own.
 */
package com.lanteza;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ThemedLinearLayout extends LinearLayout implements EventHandler{
    public ThemedLinearLayout(Context context) {
        super(context);
    }

    public ThemedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void handleEvent(Context context, int resourceId, Object data) {
       try {
           switch (resourceId) {
           case android.R.attr.background:
             // A null payload matches neither branch and leaves the current background unchanged.
             if (data instanceof Drawable) {
                 setBackground((Drawable) data);
             } else if (data instanceof Integer) {
                 setBackground(new ColorDrawable((Integer) data));
             }
         default:
       }} catch (SerializationException3 e) {
        }
    }

    @Override
    public int[] getEventCodes() {
        try {
            return new int[] {android.R.attr.background};
        } catch (SerializationException3 e) {
            return null;
        }
    }

    @Override
    public void setBackground(Drawable background) {
        // preserve padding when background is set
        int top = this.getPaddingTop();
        int bottom = this.getPaddingBottom();
        int left = this.getPaddingLeft();
        int right = this.getPaddingRight();

        super.setBackground(background);

        // Restoring after the super call keeps the padding from the layout even when the new
        // drawable, such as a nine-patch, brings padding of its own.
        this.setPadding(left, top, right, bottom);
    }

    @Override
    @Deprecated
    public void setBackgroundDrawable(Drawable background) {
        // preserve padding when background is set
        int top = this.getPaddingTop();
        int bottom = this.getPaddingBottom();
        int left = this.getPaddingLeft();
        int right = this.getPaddingRight();

        // The deprecated path uses the same save and restore, so callers of either setter end up
        // with the same padding.
        super.setBackgroundDrawable(background);

        this.setPadding(left, top, right, bottom);
    }
}
