/*
 * Builds an ItemListAdapter over three ViewStyle entries, attaches it to a StyledGridView, and
 * lays the grid out so that a TileButton is made for each entry. Each tile is then found by its
 * id, and the test checks that the style values reached the tile's root, icon, label and badge
 * views. The assertions also show which view type, and which badge or overlay state, each
 * combination of inputs produces.
 */
package com.lanteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.View.MeasureSpec;

import nz.co.lorvario.toolkit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Job 5: ItemListAdapter builds TileButtons from a list of ViewStyle in a StyledGridView. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTileGridTest {
    private final Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            R.style.Theme_AppCompat_Light);

    private static ViewStyle tile(int id, String html, Boolean busy, String badge) {
        ViewStyle s = new ViewStyle();
        // This value is the one later passed to findViewById, so it becomes the tile's view id.
        s.setMinWidth(id);
        s.setFontFamily(html);
        // The Boolean selects the view type: true with a badge gives type 1, true without one
        // gives 2 and shows the overlay, and null gives 0 with neither.
        s.setEnabled(busy);
        s.setLabel(badge);
        return s;
    }

    @Test
    public void gridShowsOneConfiguredTilePerStyle() {
        ViewStyle full = tile(101, "<b>Pay</b>", true, "4");
        full.setVisible(false);
        // These four values reappear as the root's left, top, right and bottom padding.
        full.setMaxBounds(1, 2, 3, 4);
        // 102 reappears as the icon view's id.
        full.setTextSize(102);
        full.setTextColorId(android.R.drawable.btn_star);
        full.setTextColor(ColorStateList.valueOf(Color.RED));
        // 103 reappears as the label view's id.
        full.setIconRes(103);
        full.setLetterSpacing(12f);
        // Typeface.BOLD reappears as the label's style.
        full.setLineCount(Typeface.BOLD);
        // Only the last value, 8, is checked, as the label's bottom padding.
        full.setStartEnd(5, 6, 7, 8);
        // Green, not the red set two lines up, is expected as the label's colour.
        full.setHintColor(ColorStateList.valueOf(Color.GREEN));
        full.setBold(true);
        // One line is expected together with END ellipsizing on the label.
        full.setMaxLines(1);
        full.setScale(9f);
        // Typeface.ITALIC reappears as the badge's style.
        full.setMinHeight(Typeface.ITALIC);
        // Blue reappears as the badge's text colour.
        full.setBorderColor(ColorStateList.valueOf(Color.BLUE));
        full.setShadowColor(android.R.drawable.btn_default);
        ItemListAdapter adapter = new ItemListAdapter(ctx, new ArrayList<>(Arrays.asList(
                full, tile(201, "Busy", true, null), tile(301, "Plain", null, null))));
        assertEquals(Arrays.asList(1, 2, 0), Arrays.asList(adapter.getItemViewType(0),
                adapter.getItemViewType(1), adapter.getItemViewType(2)));

        StyledGridView grid = new StyledGridView(ctx);
        grid.setNumColumns(3);
        grid.setAdapter(adapter);
        // Three columns in a 600 by 800 grid hold all three tiles in one row, so each tile is
        // created and can be found.
        grid.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        grid.layout(0, 0, 600, 800);
        assertEquals(3, grid.getChildCount());
        // The grid is expected to turn off over-scroll by itself.
        assertEquals(View.OVER_SCROLL_NEVER, grid.getOverScrollMode());

        TileButton t = (TileButton) grid.findViewById(101);
        assertNotNull(t);
        assertFalse(t.isSameSizeMeasure());
        assertEquals(Arrays.asList(1, 2, 3, 4), Arrays.asList(t.root.getPaddingLeft(), t.root.getPaddingTop(),
                t.root.getPaddingRight(), t.root.getPaddingBottom()));
        assertSame(t.icon, t.findViewById(102));
        assertNotNull(t.icon.getColorFilter());
        assertSame(t.label, t.findViewById(103));
        assertEquals("Pay", t.getLabelText());
        assertEquals(Typeface.BOLD, t.label.getTypeface().getStyle());
        assertEquals(8, t.label.getPaddingBottom());
        assertEquals(Color.GREEN, t.label.getCurrentTextColor());
        assertEquals(TextUtils.TruncateAt.END, t.label.getEllipsize());
        assertEquals(1, t.label.getMaxLines());
        assertTrue(t.isBadgeShown());
        assertEquals("4", t.getBadgeText());
        assertEquals(Typeface.ITALIC, t.badge.getTypeface().getStyle());
        assertEquals(Color.BLUE, t.badge.getCurrentTextColor());
        assertNotNull(t.badge.getBackground());

        TileButton busy = (TileButton) grid.findViewById(201);
        assertTrue(busy.isOverlayShown());
        assertFalse(busy.isBadgeShown());
        TileButton plain = (TileButton) grid.findViewById(301);
        assertFalse(plain.isOverlayShown() || plain.isBadgeShown());
    }
}
