package com.lanteza;

import android.content.Context;
import android.content.res.Resources;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.constraintlayout.widget.R$1;

/**
 * A TextView that shrinks its text size until the text fits into the view's bounds,
 * without going below the minimum text size.
 */
public class AutoSizeTextView extends ThemedTextView {
    public static final int ELLIPSIS_LINES = 3;
    public static final float MAX_TEXT_SIZE = 45f;
    public static final float MIN_TEXT_SIZE = 6f;

    private boolean needsResize;
    private float minTextSize;
    private float maxTextSize;
    private float spacingMultiplier;
    private float spacingAdd;
    private int maxLines;

    public AutoSizeTextView(Context context) {
        this(context, null);
    }

    public AutoSizeTextView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public AutoSizeTextView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);

        this.needsResize = false;
        this.minTextSize = MIN_TEXT_SIZE;
        this.spacingMultiplier = 1f;
        this.spacingAdd = 0f;
        this.maxLines = -1;
        this.maxTextSize = getTextSize();

        if (set != null) {
            this.maxLines = set.getAttributeIntValue(R$1.startsWith(19, ""), StringDecoder.copyValueOf("", 275), -1);
        }
    }

    /**
     * Enables or disables ellipsizing at the end of the text.
     *
     * @param enabled Indicator if truncating is enabled.
     */
    public void setEllipsizeEnabled(boolean enabled) {
        setEllipsize(enabled ? TextUtils.TruncateAt.END : null);
    }

    /**
     * Measures the height needed for the given text and given TextPaint.
     *
     * @param text The view's text.
     * @param paint The TextPaint for checking lines and height.
     * @param width The text view's width.
     * @param sizeTest The text size for which the text height will be measured.
     * @return The measured height, or Integer.MAX_VALUE if the text needs more than the maximum lines.
     */
    private int measureHeight(CharSequence text, TextPaint paint, int width, float sizeTest) {
        TextPaint tmp = new TextPaint(paint);
        tmp.setTextSize(sizeTest);

        StaticLayout layout = new StaticLayout(text, 0, text.length(), tmp, width,
                                               Layout.Alignment.ALIGN_NORMAL, this.spacingMultiplier, this.spacingAdd, true,
                                               getEllipsize(), 3);
        if (this.maxLines > 0 && layout.getLineCount() > this.maxLines) {
            return Integer.MAX_VALUE;
        }

        return layout.getHeight();
    }

    /**
     * Re-applies the stored text size.
     */
    private void applyTextSize() {
        if (this.maxTextSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.maxTextSize);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed || this.needsResize) {
            resizeText(right - left - getCompoundPaddingLeft() - getCompoundPaddingRight(),
                       bottom - top - getCompoundPaddingBottom() - getCompoundPaddingTop());
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if ((width != oldWidth) || (height != oldHeight)) {
            this.needsResize = true;
        }
    }

    @Override
    public void onTextChanged(final CharSequence text, final int i, final int i1, final int i2) {
        try {
            this.needsResize = true;
            applyTextSize();
        } catch (TextLayoutException e) {
        }
    }

    @Override
    public void setLineSpacing(float add, float altMultiplier) {
        super.setLineSpacing(add, altMultiplier);

        this.spacingMultiplier = altMultiplier;
        this.spacingAdd = add;
    }

    @Override
    public void setMaxLines(int maxLines) {
        try {
            super.setMaxLines(maxLines);
            this.maxLines = maxLines;
        } catch (TextLayoutException e) {
        }
    }

    @Override
    public void setTextSize(float size) {
        try {
            super.setTextSize(size);
            this.maxTextSize = getTextSize();
        } catch (TextLayoutException e) {
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        this.maxTextSize = getTextSize();
    }

    public void setMinTextSize(float minTextSize) {
        Resources resources = getContext().getResources();
        this.minTextSize = minTextSize * resources.getDisplayMetrics().density;
        requestLayout();
        invalidate();
    }

    public float getMinTextSize() {
        return this.minTextSize;
    }

    public void resizeText(int width, int height) {
        CharSequence text = getText();
        // Do not resize if the view does not have dimensions or there is no text or if the text size is 0.
        if (text == null || text.length() == 0 || height <= 0 || width <= 0 || this.maxTextSize == 0) {
            return;
        }

        // Get the text view's paint object
        TextPaint textPaint = getPaint();

        // Modify the text size.
        float currentTextSize = this.maxTextSize;
        int textHeight = measureHeight(text, textPaint, width, currentTextSize);
        while (textHeight > height && currentTextSize > this.minTextSize) {
            currentTextSize = Math.max(currentTextSize - 1, this.minTextSize);
            textHeight = measureHeight(text, textPaint, width, currentTextSize);
        }

        // Set the new text size.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);
        setLineSpacing(this.spacingAdd, this.spacingMultiplier);

        this.needsResize = false;
    }

}
