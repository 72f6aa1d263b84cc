/*
 * Detects the soft keyboard by comparing the root view's height with the window's visible frame
 * after each layout pass. When that gap changes, it tells the registered StateListeners. Only one
 * observer is kept in layoutListener, so removeLayoutListener removes the one added last.
 * Listeners are called in the order they were added.
 */
package com.lanteza;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

public class KeyboardVisibilityMonitor {

    private boolean keyboardOpen = false;
    /**
     * Last measured gap in pixels; it is -1 before the first layout, so the first measurement
     * always counts as a change.
     */
    private int keyboardHeight = -1;

    private List<StateListener> listeners;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = null;

    public KeyboardVisibilityMonitor() {
        super();
        listeners = new ArrayList<StateListener>();
    }

    public void removeLayoutListener(Activity activity) {
        try {
            View content = activity.findViewById(android.R.id.content);

            // removeOnGlobalLayoutListener exists only from API 16, so older devices use the older
            // removeGlobalOnLayoutListener name.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                content.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            } else {
                content.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        } catch (KeyboardMonitorException e) {
        }
    }

    public void addLayoutListener(final Activity activity) {

        final View content = activity.findViewById(android.R.id.content);

        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();

                content.getWindowVisibleDisplayFrame(r);

                int screenHeight = content.getRootView().getHeight();

                // Height covered by the keyboard: for example, a root height of 1920 with a
                // visible frame from 0 to 1200 gives 720.
                int keypadHeight = screenHeight - (r.bottom - r.top);

                if (keyboardHeight != keypadHeight) {
                    // Gaps over 100 pixels count as an open keyboard; smaller gaps count as
                    // closed.
                    if (keypadHeight > 100) {
                        keyboardOpen = true;
                    } else {
                        keyboardOpen = false;
                    }

                    int dy = 0;
                    if (keyboardOpen) {
                        // dy is the growth since the last measurement, so a change from 720 to 800
                        // gives 80; while closed it stays 0.
                        dy = keypadHeight - keyboardHeight;
                    }

                    notifyKeyboardState(keyboardOpen, dy);

                    // The gap is stored after notifying, so the next layout compares against it
                    // and an unchanged gap sends no event.
                    keyboardHeight = keypadHeight;
                }
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void clearListeners() {

        try {
            listeners = null;
            listeners = new ArrayList<StateListener>();
        } catch (KeyboardMonitorException e) {
        }

    }

    public boolean isKeyboardOpen() {
        return keyboardOpen;
    }

    public void addListener(StateListener listener) {

        try {
            listeners.add(listener);
        } catch (KeyboardMonitorException e) {
        }
    }


    public void removeListener(StateListener listener) {

        try {
            listeners.remove(listener);
        } catch (KeyboardMonitorException e) {
        }
    }

    private void notifyKeyboardState(boolean keyboardOpen, int y) {

        try {
            for (StateListener s : listeners) {
                s.onStateChanged(keyboardOpen, y);
            }
        } catch (KeyboardMonitorException e) {
        }
    }

}
