/*
 * Runs three text-view behaviours through real measurement and layout. AutoSizeTextView lowers its
 * text size until its layout fits a fixed box, but never below a set minimum. WrappingTextView
 * measures only as wide as its widest wrapped line. NoContextMenuTextView and
 * ThemedTextInputEditText refuse the text-selection action mode. Sizes are forced with EXACTLY or
 * AT_MOST MeasureSpecs, and results are read back from the resulting Layout.
 */
package com.lanteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.Layout;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.ContextThemeWrapper;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import nz.co.lorvario.toolkit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Job 6: text shrinks to fit, width wraps the widest line, the copy/paste menu can be blocked. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text is only measured and wrapped by the native graphics
@RunWith(RobolectricTestRunner.class)
public class ViewsTextTest {
    private final Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            R.style.Theme_AppCompat_Light);

    /** Two passes, as the resize requests a new layout. */
    private static void layOut(TextView v, int width, int height) {
        for (int pass = 0; pass < 2; pass++) {
            v.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            v.layout(0, 0, width, height);
            // Marks the view for layout again, so the second pass measures afresh rather than
            // reusing the first pass's result.
            v.forceLayout();
        }
    }

    @Test
    public void autoSizeShrinksTextToFitButNotBelowMinimum() {
        AutoSizeTextView fits = new AutoSizeTextView(ctx);
        fits.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f);
        fits.setText("Transfer between accounts");
        layOut(fits, 200, 30);
        float shrunk = fits.getTextSize();
        // Starting from 40px in a 200 by 30 box, the size must come out smaller, yet still above
        // the class minimum, so shrinking stopped before the floor.
        assertTrue(shrunk < 40f);
        assertTrue(shrunk > AutoSizeTextView.MIN_TEXT_SIZE);
        Layout layout = fits.getLayout();
        // The final layout's height fitting inside the 30px box is the fit condition.
        assertTrue(layout.getHeight() <= 30);

        AutoSizeTextView tiny = new AutoSizeTextView(ctx);
        // The expected size below is 8 multiplied by the display density, so this minimum is
        // scaled by density before it is used.
        tiny.setMinTextSize(8f);
        tiny.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f);
        tiny.setText("A label far too long to fit into a box this small whatever its size");
        // A 40 by 10 box cannot hold this text at any size, so the size ends clamped at the
        // minimum.
        layOut(tiny, 40, 10);
        assertEquals(8f * ctx.getResources().getDisplayMetrics().density, tiny.getTextSize(), 0.01f);
    }

    @Test
    public void wrappingTextViewNarrowsToWidestLine() {
        WrappingTextView wrapping = new WrappingTextView(ctx);
        TextView plain = new TextView(ctx);
        for (TextView v : new TextView[]{wrapping, plain}) {
            v.setPadding(3, 0, 4, 0);
            // Forty repeats of the eleven-character "abcdefghij " make 440 characters, enough to
            // wrap within 300px.
            v.setText(new String(new char[40]).replace("\0", "abcdefghij "));
            // With AT_MOST 300 the plain TextView is the reference width that the wrapping view
            // must come in under.
            v.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
        }
        Layout layout = wrapping.getLayout();
        assertTrue(layout.getLineCount() > 1);
        float widest = 0;
        for (int i = 0; i < layout.getLineCount(); i++) widest = Math.max(widest, layout.getLineWidth(i));
        // The expected width is the widest line rounded up plus the left and right padding, 3 + 4
        // = 7.
        assertEquals((int) Math.ceil(widest) + 7, wrapping.getMeasuredWidth());
        assertTrue(wrapping.getMeasuredWidth() < plain.getMeasuredWidth());
        // Equal heights show that narrowing the width did not change how the lines were broken.
        assertEquals(plain.getMeasuredHeight(), wrapping.getMeasuredHeight());
    }

    @Test
    public void copyPasteMenuIsBlocked() {
        NoContextMenuTextView field = new NoContextMenuTextView(ctx);
        assertFalse(field.isLongClickable());
        ActionMode.Callback callback = field.getCustomSelectionActionModeCallback();
        // Returning false from onCreateActionMode stops the selection menu from opening; the nulls
        // rely on the callback not using its arguments.
        assertFalse(callback.onCreateActionMode(null, null));

        ThemedTextInputEditText input = new ThemedTextInputEditText(ctx);
        input.setActionMenuDisabled(true);
        assertNotNull(input.getCustomSelectionActionModeCallback());
        assertFalse(input.getCustomSelectionActionModeCallback().onCreateActionMode(null, null));
        input.setActionMenuDisabled(false);
        // Turning the flag off removes the callback altogether rather than leaving one that
        // permits the menu.
        assertNull(input.getCustomSelectionActionModeCallback());
    }
}
