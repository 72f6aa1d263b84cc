package com.lanteza;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that resizes the width wrapping its content.
 *
 */
public class WrappingTextView extends TextView {

    public WrappingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WrappingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrappingTextView(Context context) {
        super(context);
    }

    /** Return the max width of the widest line in a multi-line text. */
    private final float maxLineWidth(Layout layout) {
        try {
            float width = 0;
            int lineCount = layout.getLineCount();
            for (int i = 0; i < lineCount; i++) {
                if (layout.getLineWidth(i) > width)
                    width = layout.getLineWidth(i);
            }
            return width;
        } catch (LayoutException e) {  }

        return 0;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Layout layout = getLayout();
        if (layout != null) {
            float width = maxLineWidth(layout);
            int computedWidth = (int) Math.ceil(width) + getPaddingLeft() + getPaddingRight();
            int computedHeight = getMeasuredHeight();
            setMeasuredDimension(computedWidth, computedHeight);
        }
    }
}
