/*
 * Image view that accepts attribute-style events: a Drawable sets the image for src, and an
 * Integer sets a colour filter for tint. Any other code is ignored.
 */
package com.lanteza;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class TintableImageView extends AppCompatImageView implements EventHandler {

    public TintableImageView(Context context) {
        super(context);
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] getEventCodes() {
        // Returns a new array on each call, listing the only two codes that handleEvent acts on.
        return new int[] {
                android.R.attr.src,
                android.R.attr.tint
        };
    }

    @Override
    public void handleEvent(Context context, int code, Object value) {
        switch (code) {
            case android.R.attr.src:
                setImageDrawable((Drawable) value);
            // The src case falls through to here; a Drawable value is not an Integer, so it breaks
            // without tinting.
            case android.R.attr.tint:
                if (!(value instanceof Integer))
                    break;

                setColorFilter((Integer) value);
        }
    }
}
