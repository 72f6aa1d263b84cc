/*
 * Keeps the nav bar title in step with a fragment's lifecycle and its custom animation.
 * onCreateAnimation marks the fragment busy and attaches an AnimationCallback, and onStart
 * refreshes only when not busy, so with an animation the refresh waits for the animation's end. A
 * refresh runs titleUpdater, which writes the pending title or getToken's result into the
 * nav_title TextView or hides it, then calls onContentReady and finishedAction. The ActivityBridge
 * setters store the pending title, the visibility override and the two Runnables, and the static
 * accessors give AnimationCallback the private state.
 */
package com.lanteza;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.R$1;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

// Manages title to the nav bar
@Deprecated public abstract class BaseTitledFragment extends Fragment implements ActivityBridge {

    // Run when the enter animation starts, and after the title has been refreshed
    public Runnable startAction = null;
    /**
     * Run after each title refresh, right after onContentReady; stored by postTask.
     */
    public Runnable finishedAction = null;

    /**
     * Pending title; titleUpdater uses it once and clears it, so each value applies to a single
     * refresh.
     */
    private String text = null;
    /**
     * Visibility override: true hides the title, false shows it, and null falls back to
     * !isAvailable(); it is cleared on every refresh that has an activity.
     */
    private Boolean enabled = null;

    /**
     * True from the moment onCreateAnimation loads an animation until AnimationCallback's end
     * handler resets it; while true, onStart skips the refresh.
     */
    private boolean busy = false;

    private Runnable titleUpdater = new Runnable() {

        @Override
        public void run() {
            // Without an activity nothing happens, and the pending title and override are kept for
            // a later refresh.
            if (getActivity() != null) {
                // The pending title wins over getToken, which returns null in this class, so by
                // default the old text stays unless a title was set.
                String string = getPendingTitle(BaseTitledFragment.this) != null
                        ? getPendingTitle(BaseTitledFragment.this) : getToken(getActivity());

                FragmentActivity activity;
                int titleId;
                if (Integer.parseInt("0") != 0) {
                    activity = null;
                    titleId = 1;
                } else {
                    activity = getActivity();
                    titleId = nz.co.lorvario.toolkit.R.id.nav_title;
                }
                TextView tv = (TextView) activity.findViewById(titleId);

                if (tv != null) {
                    boolean hidden = getTitleVisibleOverride(BaseTitledFragment.this) != null
                            ? getTitleVisibleOverride(BaseTitledFragment.this) : !isAvailable();
                    assignTitleVisible(BaseTitledFragment.this, null);
                    // A hidden title keeps its text, and a shown one keeps its old text when
                    // string is null.
                    if (hidden) tv.setVisibility(View.GONE);
                    else {
                        if (string != null) tv.setText(string);
                        tv.setVisibility(View.VISIBLE);
                    }
                }

                // Cleared even when nav_title is absent, so a title set while the layout lacks
                // that view is dropped.
                assignPendingTitle(BaseTitledFragment.this, null);
            }
        }
    };

    public static String assignPendingTitle(BaseTitledFragment fragment, String pendingTitle) {
        try { return fragment.text = pendingTitle; } catch (ParseException7 e) { return null; }
    }

    public static Boolean assignTitleVisible(BaseTitledFragment fragment, Boolean value) {
        try { return fragment.enabled = value; } catch (ParseException7 e) { return null; }
    }

    public static String getPendingTitle(BaseTitledFragment fragment) { return fragment.text; }

    public static boolean markBusy(BaseTitledFragment fragment, boolean busy) {
        try { return fragment.busy = busy; } catch (ParseException7 e) { return false; }
    }

    /**
     * Starts from the root of the whole window, not just this fragment's view; any exception,
     * including one from a null getView(), is swallowed.
     */
    private final void refreshViews() {
        try { refreshViews((ViewGroup) getView().getRootView()); } catch (Exception e) { }
    }

    public static void triggerUpdate(BaseTitledFragment fragment) { fragment.refreshTitle(); }

    private final void refreshViews(ViewGroup group) {
        try { refreshChildren(group); } catch (ParseException7 e) {}
    }

    private final void refreshTitle() {
        titleUpdater.run();
        onContentReady();
        if (finishedAction != null) finishedAction.run();
    }

    /**
     * Recurses depth-first through nested ViewGroups and calls applyBooleanFlag on every GridView
     * or ListView it meets, the starting group included.
     */
    private final void refreshChildren(ViewGroup viewGroup) {
        if (viewGroup instanceof GridView || viewGroup instanceof ListView) {
            applyBooleanFlag(viewGroup);
        }

        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            try {
                View child = viewGroup.getChildAt(i);
                if (child instanceof ViewGroup) refreshChildren((ViewGroup) child);
            } catch (Exception e) {
                StringDecoder.copyValueOf("", Integer.parseInt("0") != 0 ? 1 : 3);
                e.getLocalizedMessage();
            }
        }
    }

    public static Boolean getTitleVisibleOverride(BaseTitledFragment fragment) { return fragment.enabled; }

    // Calls a boolean setter, looked up by name, with false
    private final void applyBooleanFlag(View view) {

        try {

            Class<? extends View> viewClass = view.getClass();

            String methodName = "";

            if (Integer.parseInt("0") == 0) {
                methodName = StringDecoder.copyValueOf(methodName, -52 - -27);
            } else methodName = null;

            // A view class without this setter throws NoSuchMethodException, which is caught
            // below, and the view is left as it is.
            Method method = viewClass.getMethod(methodName, boolean.class);
            method.invoke(view, false);

            if (Integer.parseInt("0") == 0) {
                StringDecoder.copyValueOf("", 956 / 216);
                StringBuilder sb = new StringBuilder();
                sb.append(view);
                sb.append(R$1.startsWith(57 * 17, ""));
                sb.toString();
            }
        } catch (SecurityException
                |
                NoSuchMethodException
                |
                IllegalArgumentException
                |
                IllegalAccessException
                |
                InvocationTargetException e) { }
    }

    @Override
    public void setMessage(String message) {
        try { text = message; } catch (ParseException7 e) { }
    }

    @Override
    public String getToken(FragmentActivity activity) { return null; }

    /**
     * Only stores the action as startAction, which AnimationCallback runs when an animation
     * starts; nothing is run or posted here.
     */
    @Override
    public void runOnUiThread(Runnable action) {
        try { startAction = action; } catch (ParseException7 e) { }
    }

    @Override
    public void postTask(Runnable action) {
        try { finishedAction = action; } catch (ParseException7 e) { }
    }

    @Override
    public boolean isAvailable() { return true; }
    @Override
    public void dismiss() { }
    @Override
    public boolean isLoading() { return true; }

    @Override
    public void setEnabledFlag(Boolean enabled) {
        try { this.enabled = enabled; } catch (ParseException7 e) { }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Without a custom animation resource the superclass decides, busy stays false, and
        // onStart will refresh directly.
        if (nextAnim <= 0) return super.onCreateAnimation(transit, enter, nextAnim);

        FragmentActivity activity;
        if (Integer.parseInt("0") == 0) {
            busy = true;
            activity = getActivity();
        } else {
            activity = null;
        }

        Animation animation = AnimationUtils.loadAnimation(activity, nextAnim);

        animation.setAnimationListener(new AnimationCallback(this));

        return animation;
    }

    public void onContentReady() {
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!busy) refreshTitle();
        // The view-tree pass runs only on API levels below 11.
        if (Build.VERSION.SDK_INT < 11) refreshViews();
    }

    @Override
    public void setParams(Map<String, Object> map) {

    }
}
