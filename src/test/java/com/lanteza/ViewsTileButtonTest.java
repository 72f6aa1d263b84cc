/*
 * Exercises TileButton, a composite whose icon, label, badge, overlay and root child views the
 * tests reach through package-visible fields. The tests cover reading every icon, label and badge
 * attribute from an XML AttributeSet, and the icon, label and padding setters. They also cover the
 * rule that the badge and the overlay are never shown together. Finally they check measuring: by
 * default the tile reports its width as its height, and the overlay takes the badge's measured
 * size.
 */
package com.lanteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.View.MeasureSpec;

import nz.co.lorvario.toolkit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: TileButton from XML attributes and setters, badge versus overlay, square measure. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTileButtonTest {
    private final Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            R.style.Theme_AppCompat_Light);

    @Test
    public void iconLabelAndBadgeFromXmlAttributes() {
        // Values are given as strings, so "21px" and "13px" must come back as exact pixel text
        // sizes.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.iconSrc, "@android:drawable/btn_star")
                .addAttribute(R.attr.fi_iconTint, "#ffff0000")
                .addAttribute(R.attr.labelText, "Pay")
                .addAttribute(R.attr.labelTextSize, "21px")
                .addAttribute(R.attr.labelTextStyle, "bold")
                .addAttribute(R.attr.labelTextColor, "#ff00ff00")
                .addAttribute(R.attr.badgeText, "3")
                .addAttribute(R.attr.badgeTextSize, "13px")
                .addAttribute(R.attr.badgeTextStyle, "italic")
                .addAttribute(R.attr.badgeTextColor, "#ff0000ff")
                .addAttribute(R.attr.badgeBackground, "#ffffff00")
                .build();
        TileButton tile = new TileButton(ctx, attrs);
        assertNotNull(tile.icon.getDrawable());
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), tile.icon.getColorFilter());
        assertEquals("Pay", tile.getLabelText());
        assertEquals(21f, tile.label.getTextSize(), 0.01f);
        assertEquals(Typeface.BOLD, tile.label.getTypeface().getStyle());
        assertEquals(Color.GREEN, tile.label.getCurrentTextColor());
        assertEquals("3", tile.getBadgeText());
        assertEquals(13f, tile.badge.getTextSize(), 0.01f);
        assertEquals(Typeface.ITALIC, tile.badge.getTypeface().getStyle());
        assertEquals(Color.BLUE, tile.badge.getCurrentTextColor());
        assertEquals(Color.YELLOW, ((ColorDrawable) tile.badge.getBackground()).getColor());
        // Badge text alone does not show the badge; both corner views start hidden.
        assertFalse(tile.isBadgeShown());
        assertFalse(tile.isOverlayShown());
    }

    @Test
    public void settersIconAndLabel() {
        TileButton tile = new TileButton(ctx);
        tile.setIconResource(android.R.drawable.btn_star);
        assertEquals(View.VISIBLE, tile.icon.getVisibility());
        assertNotNull(tile.icon.getDrawable());
        // setIconResource accepts null, and null hides the icon with GONE.
        tile.setIconResource(null);
        assertEquals(View.GONE, tile.icon.getVisibility());
        tile.setLabelHtml("<b>Transfer</b> funds");
        // The HTML is parsed, and only the text without the tags reaches the label.
        assertEquals("Transfer funds", tile.getLabelText());
        tile.setPadding(5, 6, 7, 8);
        // Padding set on the tile is passed to the inner root view.
        assertEquals(5, tile.root.getPaddingLeft());
        assertEquals(8, tile.root.getPaddingBottom());
    }

    @Test
    public void badgeAndOverlayShareTheCorner() {
        TileButton tile = new TileButton(ctx);
        tile.setBadgeText("9");
        tile.showBadge();
        assertTrue(tile.isBadgeShown());
        // Showing the overlay hides the badge, and showing the badge again hides the overlay.
        tile.showOverlay();
        assertTrue(tile.isOverlayShown());
        assertFalse(tile.isBadgeShown());
        tile.showBadge();
        assertTrue(tile.isBadgeShown());
        assertFalse(tile.isOverlayShown());
        tile.hideBadge();
        // After hideBadge, neither the badge nor the overlay is shown.
        assertFalse(tile.isBadgeShown());
    }

    @Test
    public void sameSizeMeasureMakesItSquareAndOverlayTakesBadgeSize() {
        TileButton tile = new TileButton(ctx);
        tile.setBadgeText("12");
        // Giving the badge a drawable background ensures it has a non-zero measured size.
        tile.setBadgeBackground(android.R.drawable.btn_star);
        int w = MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(80, MeasureSpec.EXACTLY);
        tile.measure(w, h);
        // Width 200 and height 80 are both EXACTLY, yet in the default same-size mode the reported
        // height is 200, equal to the width.
        assertEquals(200, tile.getMeasuredHeight());
        assertTrue(tile.badge.getMeasuredWidth() > 0);
        assertEquals(tile.badge.getMeasuredWidth(), tile.overlay.getMeasuredWidth());
        assertEquals(tile.badge.getMeasuredHeight(), tile.overlay.getMeasuredHeight());
        tile.setSameSizeMeasure(false);
        tile.measure(w, h);
        // With the mode off, the exact height of 80 is honoured.
        assertEquals(80, tile.getMeasuredHeight());
    }
}
