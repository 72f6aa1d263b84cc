/*
 * Checks tinting on TintedImageView and TintedImageButton. A ColorStateList tint is resolved
 * against the current drawable state and applied as a SRC_ATOP colour filter that follows pressed
 * and enabled changes, while a tint read from XML appears only once the drawable state is
 * refreshed. Separate top and bottom tints instead repaint the image's bitmap with a vertical
 * gradient kept inside the bitmap's own opaque pixels, and leave no colour filter.
 */
package com.lanteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import nz.co.lorvario.toolkit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Job 3: a state list tint follows the drawable state; top/bottom tints recolour with a gradient. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTintTest {
    private final Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            R.style.Theme_AppCompat_Light);
    /**
     * Red when pressed and blue otherwise; the empty state set matches every state, so it must
     * come last.
     */
    private final ColorStateList pressedRed = new ColorStateList(
            new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{Color.RED, Color.BLUE});

    private static PorterDuffColorFilter filter(int colour) {
        return new PorterDuffColorFilter(colour, PorterDuff.Mode.SRC_ATOP);
    }

    @Test
    public void stateListTintFollowsPressedState() {
        TintedImageView image = new TintedImageView(ctx);
        image.setTintList(pressedRed);
        // setTintList applies the tint at once for the default state, without a state refresh.
        assertEquals(filter(Color.BLUE), image.getColorFilter());
        image.setPressed(true);
        assertEquals(filter(Color.RED), image.getColorFilter());
        image.setPressed(false);
        assertEquals(filter(Color.BLUE), image.getColorFilter());

        TintedImageButton button = new TintedImageButton(ctx);
        button.setTintList(pressedRed);
        button.setPressed(true);
        assertEquals(filter(Color.RED), button.getColorFilter());
        button.setPressed(false);
        assertEquals(filter(Color.BLUE), button.getColorFilter());
    }

    @Test
    public void tintFromXmlAttribute() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.tint, "#ff00ff00").build();
        TintedImageView image = new TintedImageView(ctx, attrs);
        // Right after construction from XML there is no filter; refreshDrawableState applies it.
        assertNull(image.getColorFilter());
        image.refreshDrawableState();
        assertEquals(filter(Color.GREEN), image.getColorFilter());

        TintedImageButton button = new TintedImageButton(ctx,
                Robolectric.buildAttributeSet().addAttribute(R.attr.tint, "@android:color/primary_text_dark").build());
        button.setEnabled(false);
        // The expected colour is looked up in the same state list for the disabled button's
        // drawable state rather than hard-coded.
        int disabled = ctx.getResources().getColorStateList(android.R.color.primary_text_dark, null)
                .getColorForState(button.getDrawableState(), 0);
        assertEquals(filter(disabled), button.getColorFilter());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the gradient is only painted by the native canvas
    public void topAndBottomTintsPaintAVerticalGradientInsideTheShape() {
        // A 2 by 100 white bitmap whose top-right pixel is transparent checks that the gradient
        // follows the shape: that pixel must stay transparent.
        Bitmap source = Bitmap.createBitmap(2, 100, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.WHITE);
        source.setPixel(1, 0, Color.TRANSPARENT);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tint_top, "#ffff0000").addAttribute(R.attr.tint_bottom, "#ff0000ff").build();
        TintedImageView image = new TintedImageView(ctx, attrs);
        image.setImageDrawable(new BitmapDrawable(ctx.getResources(), source));
        image.refreshDrawableState();

        Bitmap tinted = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Row 0 should be close to the top colour and row 99 close to the bottom one; the 240 and
        // 15 limits allow for blending across the 100 rows.
        int top = tinted.getPixel(0, 0), bottom = tinted.getPixel(0, 99);
        assertEquals(Color.TRANSPARENT, tinted.getPixel(1, 0));
        assertEquals(true, Color.red(top) > 240 && Color.blue(top) < 15);
        assertEquals(true, Color.blue(bottom) > 240 && Color.red(bottom) < 15);
        // The gradient is painted into the bitmap itself, so no colour filter is set.
        assertNull(image.getColorFilter());

        image.handleEvent(ctx, R.attr.tint_top, Color.GREEN);
        // After a new top colour is pushed, the bitmap is read again from the current drawable to
        // see the repaint.
        top = ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
        assertEquals(true, Color.green(top) > 240 && Color.red(top) < 15);
    }
}
