/*
 * Checks that KeyboardVisibilityMonitor, hooked onto an activity's global layout, reports each
 * open and close to its StateListener and falls silent after removeLayoutListener. The keyboard is
 * simulated by laying out the root view taller than the window's visible display frame and
 * dispatching global layout by hand. Every event is logged and compared in order at the end.
 */
package com.lanteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyboardVisibilityMonitorTest {

    @Test
    public void listenersHearTheKeyboardOpenAndCloseUntilTheMonitorIsRemoved() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        View root = content.getRootView();
        Rect visible = new Rect();
        // The visible frame fixes the height at which no keyboard counts as shown.
        content.getWindowVisibleDisplayFrame(visible);
        // Each callback is logged as "open dy", so the final assert checks order, state and
        // covered height at once.
        final List<String> events = new ArrayList<>();
        KeyboardVisibilityMonitor monitor = new KeyboardVisibilityMonitor();
        monitor.addListener(new StateListener() {
            @Override
            public void onStateChanged(boolean open, int dy) {
                events.add(open + " " + dy);
            }
        });
        monitor.addLayoutListener(activity);

        // the window is as tall as the visible frame: no keyboard
        root.layout(0, 0, visible.width(), visible.height());
        // Equal heights still produce the first event, false 0.
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        // 600 px of the window are covered: the keyboard is open
        root.layout(0, 0, visible.width(), visible.height() + 600);
        // 600 px beyond the visible frame yields true 600.
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(monitor.isKeyboardOpen());
        root.layout(0, 0, visible.width(), visible.height());
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertFalse(monitor.isKeyboardOpen());

        // After removal the next taller layout must add no fourth event.
        monitor.removeLayoutListener(activity);
        root.layout(0, 0, visible.width(), visible.height() + 600);
        content.getViewTreeObserver().dispatchOnGlobalLayout();

        assertEquals(Arrays.asList("false 0", "true 600", "false 0"), events);
    }
}
