/*
 * Verifies the theme push path. Each view implements EventHandler, lists the attribute codes it
 * reacts to through getEventCodes, and applies the value passed to handleEvent for one of those
 * codes. The push helper first asserts that the code is listed, so a test fails whether a view
 * ignores a code or omits it from its list. Values are sent as colour ints, ColorStateLists,
 * Drawables, strings, floats and booleans. Results are read back through the normal widget
 * getters, or by reflection for the tab indicator.
 */
package com.lanteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** Job 1: each view applies the theme values pushed for the codes it lists. */
@RunWith(RobolectricTestRunner.class)
public class ViewsThemePushTest {
    private final Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            nz.co.lorvario.toolkit.R.style.Theme_AppCompat_Light);

    /** Pushes a value for a code, failing if the view does not list that code. */
    private static void push(EventHandler view, int code, Object value) {
        int[] codes = view.getEventCodes();
        // The assertion message is the listed codes, so a failure shows what the view does
        // declare.
        assertEquals(Arrays.toString(codes), true, Arrays.stream(codes).anyMatch(c -> c == code));
        // The first argument is null; the handlers tested here must cope without it.
        view.handleEvent(null, code, value);
    }

    private static int backgroundColour(View v) {
        // Only valid after an int colour was pushed, since it casts the background to
        // ColorDrawable.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void backgroundColourAndDrawableForEveryView() {
        EventHandler[] views = {new ThemedView(ctx), new ThemedLinearLayout(ctx), new StyledFrameLayout(ctx),
                new StyledGridView(ctx), new StyledRelativeLayout(ctx), new TintedAppBarLayout(ctx),
                new ThemedListView(ctx), new ThemedButton(ctx), new ThemedTextView(ctx), new StyledEditText(ctx),
                new StyledCheckBox(ctx)};
        Drawable d = new ColorDrawable(Color.GREEN);
        for (EventHandler v : views) {
            // An int colour is expected to become a ColorDrawable of that colour, while a Drawable
            // is expected to be installed as the same instance.
            push(v, android.R.attr.background, Color.RED);
            assertEquals(v.getClass().getSimpleName(), Color.RED, backgroundColour((View) v));
            push(v, android.R.attr.background, d);
            assertSame(v.getClass().getSimpleName(), d, ((View) v).getBackground());
        }
        // TintedImageButton is checked with a Drawable only, not with an int colour.
        TintedImageButton button = new TintedImageButton(ctx);
        push(button, android.R.attr.background, d);
        assertSame(d, button.getBackground());
    }

    @Test
    public void textViewsTakeTextColourSizeAndHint() {
        EventHandler[] views = {new ThemedTextView(ctx), new StyledEditText(ctx), new ThemedTextInputEditText(ctx),
                new ThemedButton(ctx), new StyledCheckBox(ctx), new RadioTextButton(ctx)};
        for (EventHandler v : views) {
            TextView t = (TextView) v;
            String name = v.getClass().getSimpleName();
            // Text is checked on all six views; RadioTextButton is checked for nothing else.
            push(v, android.R.attr.text, "Pay");
            assertEquals(name, "Pay", t.getText().toString());
            if (v instanceof RadioTextButton) continue;
            push(v, android.R.attr.textColor, Color.BLUE);
            assertEquals(name, Color.BLUE, t.getCurrentTextColor());
            // A ColorStateList's default colour is expected, since the view is in its default
            // state.
            push(v, android.R.attr.textColor, ColorStateList.valueOf(Color.GREEN));
            assertEquals(name, Color.GREEN, t.getCurrentTextColor());
            // The skips narrow the codes per class: buttons stop after text colour, check boxes
            // skip the hint, and ThemedTextInputEditText skips text size.
            if (v instanceof ThemedButton) continue;
            if (!(v instanceof StyledCheckBox)) {
                push(v, android.R.attr.hint, "Amount");
                assertEquals(name, "Amount", t.getHint().toString());
            }
            if (v instanceof ThemedTextInputEditText) continue;
            push(v, android.R.attr.textSize, 33f);
            // getTextSize returns pixels, so the pushed 33f is treated as a pixel size.
            assertEquals(name, 33f, t.getTextSize(), 0.01f);
        }
        ThemedButton button = new ThemedButton(ctx);
        push(button, android.R.attr.tag, "pay");
        assertEquals("pay", button.getTag());
        StyledCheckBox box = new StyledCheckBox(ctx);
        // The checked code takes a Boolean value.
        push(box, android.R.attr.checked, true);
        assertEquals(true, box.isChecked());
    }

    @Test
    public void listDividerKeepsItsHeight() {
        ThemedListView list = new ThemedListView(ctx);
        list.setDividerHeight(7);
        push(list, android.R.attr.divider, Color.MAGENTA);
        assertEquals(Color.MAGENTA, ((ColorDrawable) list.getDivider()).getColor());
        // The height of 7, set before the push, must survive a new divider colour.
        assertEquals(7, list.getDividerHeight());
    }

    @Test
    public void tabToolbarScrimAndHintColours() {
        ThemedTabLayout tabs = new ThemedTabLayout(ctx);
        tabs.setTabTextColors(Color.GRAY, Color.BLACK);
        push(tabs, android.support.design.R.attr.tabSelectedTextColor, Color.RED);
        // Only the selected-state colour changes; the normal colour, GRAY, set before the push
        // must remain.
        assertEquals(Color.GRAY, tabs.getTabTextColors().getDefaultColor());
        assertEquals(Color.RED, tabs.getTabTextColors().getColorForState(new int[]{android.R.attr.state_selected}, 0));
        push(tabs, android.support.design.R.attr.tabIndicatorColor, Color.CYAN);
        // The indicator colour is read from the design library's private slidingTabIndicator and
        // selectedIndicatorPaint fields by reflection, so renaming those fields breaks this check.
        Object strip = ReflectionHelpers.getField(tabs, "slidingTabIndicator");
        assertEquals(Color.CYAN, ((android.graphics.Paint) ReflectionHelpers.getField(strip, "selectedIndicatorPaint")).getColor());

        StyledToolbar bar = new StyledToolbar(ctx);
        // The title and navigation icon exist before the pushes, but the subtitle is set only
        // afterwards, so the subtitle colour pushed earlier must still reach the subtitle view
        // created later.
        bar.setTitle("T");
        bar.setNavigationIcon(new ColorDrawable(Color.WHITE));
        push(bar, android.support.v7.appcompat.R.attr.titleTextColor, Color.RED);
        push(bar, android.support.v7.appcompat.R.attr.subtitleTextColor, Color.YELLOW);
        push(bar, android.support.v7.appcompat.R.attr.colorPrimary, Color.BLUE);
        push(bar, android.support.v7.appcompat.R.attr.colorControlNormal, Color.GREEN);
        bar.setSubtitle("S");
        // colorPrimary becomes the toolbar's background colour.
        assertEquals(Color.BLUE, backgroundColour(bar));
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof TextView) {
                TextView t = (TextView) child;
                // Any text child that is not the "T" title is taken to be the subtitle.
                assertEquals(t.getText().equals("T") ? Color.RED : Color.YELLOW, t.getCurrentTextColor());
            } else {
                // The only non-text child is the navigation button; colorControlNormal tints its
                // icon with MULTIPLY rather than the SRC_ATOP used for the image views.
                assertEquals(new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY),
                        ((ImageButton) child).getDrawable().getColorFilter());
            }
        }
        // Three children: the title, the subtitle and the navigation button.
        assertEquals(3, bar.getChildCount());

        ScrimToolbarLayout scrim = new ScrimToolbarLayout(ctx);
        push(scrim, android.support.design.R.attr.contentScrim, Color.DKGRAY);
        // Masking with 0xFFFFFF compares only the RGB bits and ignores the alpha of the scrim
        // drawable.
        assertEquals(Color.DKGRAY & 0xFFFFFF, ((ColorDrawable) scrim.getContentScrim()).getColor() & 0xFFFFFF);

        HintTextInputLayout layout = new HintTextInputLayout(ctx);
        push(layout, android.R.attr.hint, "Password");
        assertEquals("Password", layout.getHint().toString());
    }

    @Test
    public void imageAndButtonTints() {
        Drawable src = new ColorDrawable(Color.WHITE);
        TintableImageView plain = new TintableImageView(ctx);
        // TintableImageView takes android.R.attr.tint, while the two views below take the
        // toolkit's own tint attribute; all three must keep the same drawable instance and apply a
        // SRC_ATOP colour filter.
        push(plain, android.R.attr.src, src);
        push(plain, android.R.attr.tint, Color.RED);
        assertSame(src, plain.getDrawable());
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), plain.getColorFilter());

        TintedImageView image = new TintedImageView(ctx);
        push(image, android.R.attr.src, src);
        push(image, nz.co.lorvario.toolkit.R.attr.tint, Color.BLUE);
        assertSame(src, image.getDrawable());
        assertEquals(new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_ATOP), image.getColorFilter());

        TintedImageButton button = new TintedImageButton(ctx);
        push(button, android.R.attr.src, src);
        // A ColorStateList tint is expected to reduce to its default colour, GREEN, in the filter.
        push(button, nz.co.lorvario.toolkit.R.attr.tint, ColorStateList.valueOf(Color.GREEN));
        assertSame(src, button.getDrawable());
        assertEquals(new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_ATOP), button.getColorFilter());

        // A one-element array lets the anonymous drawable record the icon tint it receives,
        // because the icon tint is seen only through setTintList.
        final int[] iconTint = {0};
        TintedFloatingActionButton fab = new TintedFloatingActionButton(ctx);
        fab.setImageDrawable(new ColorDrawable(Color.WHITE) {
            @Override
            public void setTintList(ColorStateList tint) {
                iconTint[0] = tint.getDefaultColor();
            }
        });
        push(fab, nz.co.lorvario.toolkit.R.attr.floatingActionButtonTint, Color.YELLOW);
        push(fab, nz.co.lorvario.toolkit.R.attr.floatingActionButtonBackgroundTint, Color.MAGENTA);
        assertEquals(Color.YELLOW, iconTint[0]);
        // The background tint is read separately from the icon tint, so the two pushed codes must
        // not overwrite each other.
        assertEquals(Color.MAGENTA, fab.getBackgroundTintList().getDefaultColor());

        ThemedProgressBar spinner = new ThemedProgressBar(ctx);
        push(spinner, android.R.attr.indeterminateTint, Color.RED);
        assertEquals(Color.RED, spinner.getIndeterminateTintList().getDefaultColor());
    }
}
