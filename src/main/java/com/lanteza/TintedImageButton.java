/*
 * Image button that colors its image through a color state list: the tint comes from a styled tint
 * attribute, setTintList or handleEvent, and is applied as a color filter chosen for the current
 * drawable state. drawableStateChanged reapplies the filter on state changes when the tint is
 * stateful. handleEvent also accepts src and background drawables, and the background setters keep
 * the view's padding.
 */
package com.lanteza;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * An {@link ImageButton} with a {@code tint} attribute that is applied as a color filter
 * following the current drawable state.
 */
public class TintedImageButton extends ImageButton implements EventHandler {
    /**
     * Stays null for the context-only constructor until a setter runs, so no filter is applied.
     */
    private ColorStateList tintList;


    // ************************************** Initialization Block **************************************

    public TintedImageButton(final Context context) {
        super(context);
    }

    public TintedImageButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyTintAttributes(context, attrs, 0);
    }

    public TintedImageButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        applyTintAttributes(context, attrs, defStyle);
    }

    /**
     * Reads the {@code tint} color state list from the styled attributes.
     */
    private final void applyTintAttributes(
            final Context context,
            final AttributeSet attrs,
            final int defStyle
    ) {
        // defStyle serves as the default style attribute; the final 0 means no default style
        // resource.
        final TypedArray a = context.obtainStyledAttributes(
                attrs,
                nz.co.lorvario.toolkit.R.styleable.FITintedImageView,
                defStyle,
                0
        );
        this.tintList = a.getColorStateList(nz.co.lorvario.toolkit.R.styleable.FITintedImageView_tint);
        // The TypedArray must be recycled, so the tint is read before this call.
        a.recycle();
    }


    private final void updateTintFilter() {
        ColorStateList localTintList = this.tintList;
        // Color 0 is used when no state in the list matches.
        this.setColorFilter(localTintList.getColorForState(this.getDrawableState(), 0));
    }


    // ************************************** Overrides **************************************

    @Override
    public void drawableStateChanged() {
        try {
            super.drawableStateChanged();
            // A stateless list gives one color for every state, so only stateful lists need
            // reapplying; the null check covers buttons built without a tint.
            if (this.tintList != null && this.tintList.isStateful()) {
                this.updateTintFilter();
            }
        } catch (StartedException e) {
            return;
        }
    }


    @Override
    public void handleEvent(Context context, int eventId, Object eventData) {
        if (eventId == nz.co.lorvario.toolkit.R.attr.tint) {
            if (eventData instanceof ColorStateList) {
                this.setTintList((ColorStateList) eventData);
            } else if (eventData instanceof Integer) {
                // An Integer becomes a single-color list; other data types leave the tint
                // unchanged.
                this.setTintList(ColorStateList.valueOf((Integer) eventData));
            }
        } else if (eventId == android.R.attr.src) {
            // Data is cast straight to Drawable, so any other type throws ClassCastException.
            this.setImageDrawable((Drawable) eventData);
        } else if (eventId == android.R.attr.background) {
            this.setBackground((Drawable) eventData);
        }
    }

    @Override
    public int[] getEventCodes() {
        // Lists the three ids handleEvent acts on.
        return new int[]{android.R.attr.src, android.R.attr.background, nz.co.lorvario.toolkit.R.attr.tint};
    }


    /**
     * Sets the tint and applies it for the current drawable state.
     *
     * @param tint
     */
    public void setTintList(ColorStateList tint) {
        try {
            this.tintList = tint;
            // tint must not be null, because getColorForState is called on it at once; unlike
            // drawableStateChanged, this applies stateless lists too.
            super.setColorFilter(tintList.getColorForState(this.getDrawableState(), 0));
        } catch (StartedException e) {
            return;
        }
    }


    @Override
    public void setBackground(Drawable background) {
        // Store padding for setBackground.
        int left = this.getPaddingLeft();
        int top = this.getPaddingTop();
        int right = this.getPaddingRight();
        int bottom = this.getPaddingBottom();
        // A background drawable with its own padding can replace the view's padding, so the saved
        // values are restored right after.
        super.setBackground(background);
        this.setPadding(left, top, right, bottom);
    }

    @Override
    @Deprecated
    public void setBackgroundDrawable(Drawable background) {
        // Store padding for setBackgroundDrawable.
        int left = this.getPaddingLeft();
        int top = this.getPaddingTop();
        int right = this.getPaddingRight();
        int bottom = this.getPaddingBottom();
        super.setBackgroundDrawable(background);
        this.setPadding(left, top, right, bottom);
    }
}
