/*
 * Tints an image view in one of two ways. A single ColorStateList can be applied as a colour
 * filter, or, when both top and bottom lists are present, a vertical gradient is painted onto a
 * copy of the current bitmap. Tints come from XML attributes in the constructors, from the
 * setters, or from handleEvent for the codes that getEventCodes lists. Each drawable state change
 * recomputes the colours.
 */
package com.lanteza;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * ImageView capable of showing a colour or vertical gradient tint with transparency based on the shape
 * of whatever the current image is.
 */
public class TintedImageView extends TintableImageView {

    /**
     * Set only from BitmapDrawables or setImageBitmap; other drawable types leave the previous
     * value. After a gradient is applied it holds the tinted bitmap, because applyGradient goes
     * through setImageBitmap.
     */
    private Bitmap sourceBitmap;

    private ColorStateList tint;
    private ColorStateList topTint;
    private ColorStateList bottomTint;

    /**
     * This constructor reads no attributes, so every tint starts null and nothing is tinted until
     * a setter runs.
     */
    public TintedImageView(final Context context) {
        super(context);
    }

    public TintedImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        readStyleAttributes(context, attrs, 0);
    }

    public TintedImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        readStyleAttributes(context, attrs, defStyle);
    }

    private void captureBitmap(final Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            this.sourceBitmap = ((BitmapDrawable) drawable).getBitmap();
        }
    }

    private void readStyleAttributes(Context context, AttributeSet attrs, int defStyle) {

        captureBitmap(getDrawable());

        // Tints missing from the XML come back null, and recycle must run once the values have
        // been read.
        TypedArray a = context.obtainStyledAttributes(attrs, nz.co.lorvario.toolkit.R.styleable.FITintedImageView, defStyle, 0);

        this.tint = a.getColorStateList(nz.co.lorvario.toolkit.R.styleable.FITintedImageView_tint);
        this.topTint = a.getColorStateList(nz.co.lorvario.toolkit.R.styleable.FITintedImageView_tint_top);
        this.bottomTint = a.getColorStateList(nz.co.lorvario.toolkit.R.styleable.FITintedImageView_tint_bottom);

        a.recycle();
    }

    /**
     * Create a bitmap with a vertical gradient in the same dimensions as an existing bitmap. The gradient
     * uses transparency to match the alpha / shape of the provided bitmap(i.e source pixels with zero
     * alpha remain transparent in the output)
     *
     * @return the gradient tinted bitmap.
     */
    private Bitmap createTintedBitmap(Bitmap source, int topColour, int bottomColour) {


        int width = source.getWidth();
        int height = source.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        // The source is copied first so that the gradient drawn next has its alpha to clip
        // against.
        canvas.drawBitmap(source, 0, 0, null);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_ATOP keeps the destination's alpha: pixels that were transparent in the source stay
        // transparent, and the gradient colour covers the rest.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        // The gradient runs from topColour at y 0 to bottomColour at the bottom edge, so halfway
        // down a 48-pixel image the colour is the midpoint.
        LinearGradient shader = new LinearGradient(0, 0, 0, height, topColour, bottomColour, Shader.TileMode.CLAMP);

        paint.setShader(shader);

        canvas.drawRect(0, 0, width, height, paint);

        return bitmap;
    }

    private void applyGradient(int topColour, int bottomColour) {
        // Drops any single-colour filter so it does not stack over the gradient.
        super.clearColorFilter();

        if (null != sourceBitmap) {
            setImageBitmap(createTintedBitmap(sourceBitmap, topColour, bottomColour));
        }
    }

    private void updateTintState() {
        // The gradient is used when both ends are set, and the plain tint only otherwise. A state
        // with no matching colour yields 0, which is fully transparent.
        if (null != topTint && null != bottomTint) {
            int topColour = topTint.getColorForState(getDrawableState(), 0);
            int bottomColour = bottomTint.getColorForState(getDrawableState(), 0);

            applyGradient(topColour, bottomColour);
        } else {
            if (null != tint) {
                setColorFilter(tint.getColorForState(getDrawableState(), 0));
            }
        }
    }

    @Override
    public void drawableStateChanged() {
        try {
            super.drawableStateChanged();
            updateTintState();
        } catch (AuthErrorException e) {
        }
    }

    @Override
    public int[] getEventCodes() {
        // src has no branch in handleEvent here, so it reaches only super.handleEvent.
        int addEvents[] = new int[]{
                android.R.attr.src,
                nz.co.lorvario.toolkit.R.attr.tint,
                nz.co.lorvario.toolkit.R.attr.tint_top,
                nz.co.lorvario.toolkit.R.attr.tint_bottom
        };
        return addEvents;
    }

    @Override
    public void handleEvent(Context context, int eventCode, Object value) {
        super.handleEvent(context, eventCode, value);

        if (nz.co.lorvario.toolkit.R.attr.tint == eventCode) {
            // Integer values are wrapped in a single-colour ColorStateList; any other type is
            // ignored.
            if (value instanceof ColorStateList) {
                setTintList((ColorStateList) value);
            } else if (value instanceof Integer) {
                setTintList(ColorStateList.valueOf((Integer) value));
            }
        } else if (nz.co.lorvario.toolkit.R.attr.tint_top == eventCode) {
            if (value instanceof ColorStateList) {
                // Passing null for the other end keeps whichever end is already stored.
                setTintColors((ColorStateList) value, null);
            } else if (value instanceof Integer) {
                setTintColors(ColorStateList.valueOf((Integer) value), null);
            }
        } else if (nz.co.lorvario.toolkit.R.attr.tint_bottom == eventCode) {

            if (value instanceof ColorStateList) {
                setTintColors(null, (ColorStateList) value);
            } else if (value instanceof Integer) {
                setTintColors(null, ColorStateList.valueOf((Integer) value));
            }
        }
    }

    public void setTintList(ColorStateList tintList) {
        try {
            this.tint = tintList;
            // Applies the colour for the current state at once instead of waiting for the next
            // state change.
            int tintColour = tint.getColorForState(getDrawableState(), 0);

            super.setColorFilter(tintColour);
        } catch (AuthErrorException e) {
        }
    }

    public void setTintColors(ColorStateList topTint, ColorStateList bottomTint) {

        if (null != topTint) {
            this.topTint = topTint;
        }
        if (null != bottomTint) {
            this.bottomTint = bottomTint;
        }

        // Nothing is drawn until both ends are known, so setting only one end has no visible
        // effect yet.
        if (null != this.topTint && null != this.bottomTint) {
            applyGradient(this.topTint.getColorForState(getDrawableState(), 0), this.bottomTint.getColorForState(getDrawableState(), 0));
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {

        try {
            // Storing the bitmap first means a later gradient is drawn from it.
            this.sourceBitmap = bm;
            super.setImageBitmap(bm);
        } catch (AuthErrorException e) {
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {

        try {
            captureBitmap(drawable);
            super.setImageDrawable(drawable);
        } catch (AuthErrorException e) {
        }
    }

    @Override
    public void setImageResource(int resId) {

        // Loads the drawable separately only to capture its bitmap; super then loads the resource
        // itself.
        captureBitmap(getResources().getDrawable(resId));
        super.setImageResource(resId);
    }
}
