/*
 * Checks that setting a background on each toolkit view keeps the padding set on it just before,
 * even when the new drawable reports padding of its own. Each view gets padding 1, 2, 3, 4 and
 * then an InsetDrawable, and the test reads back both the installed drawable and the four
 * paddings. A plain framework View is then used as the control case.
 */
package com.lanteza;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: a new background (which carries its own padding) leaves the view's padding as it was. */
@RunWith(RobolectricTestRunner.class)
public class ViewsBackgroundPaddingTest {
    private final Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            nz.co.lorvario.toolkit.R.style.Theme_AppCompat_Light);

    /**
     * Returns the padding in left, top, right, bottom order, the order of the expected arrays
     * below.
     */
    private static int[] padding(View v) {
        return new int[]{v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom()};
    }

    @Test
    @SuppressWarnings("deprecation")
    public void setBackgroundAndSetBackgroundDrawableKeepPadding() {
        View[] views = {new ThemedView(ctx), new ThemedButton(ctx), new ThemedLinearLayout(ctx),
                new ThemedListView(ctx), new StyledCheckBox(ctx), new StyledEditText(ctx),
                new NoContextMenuTextView(ctx), new StyledFrameLayout(ctx), new StyledGridView(ctx),
                new StyledRelativeLayout(ctx), new TintedImageButton(ctx), new StyledToolbar(ctx),
                new TintedAppBarLayout(ctx)};
        for (View v : views) {
            String name = v.getClass().getSimpleName();
            v.setPadding(1, 2, 3, 4);
            // An inset of 20 on every side gives this drawable a padding of 20, which would
            // replace the 1, 2, 3, 4 set just above if the view copied it.
            Drawable inset = new InsetDrawable(new ColorDrawable(Color.RED), 20);
            v.setBackground(inset);
            // assertSame checks identity, so the view must install this exact drawable instance.
            assertSame(name, inset, v.getBackground());
            assertArrayEquals(name, new int[]{1, 2, 3, 4}, padding(v));
            if (v instanceof StyledToolbar || v instanceof TintedAppBarLayout) continue; // setBackground only
            Drawable other = new InsetDrawable(new ColorDrawable(Color.BLUE), 30);
            v.setBackgroundDrawable(other);
            assertSame(name, other, v.getBackground());
            assertArrayEquals(name, new int[]{1, 2, 3, 4}, padding(v));
        }
        // the plain framework view takes the drawable's padding, so the test drawable does carry one
        View plain = new View(ctx);
        plain.setBackground(new InsetDrawable(new ColorDrawable(Color.RED), 20));
        // Twenty on every side shows that the framework view replaced its padding with the
        // drawable's.
        assertArrayEquals(new int[]{20, 20, 20, 20}, padding(plain));
    }
}
