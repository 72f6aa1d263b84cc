/*
 * Base fragment that installs a Toolbar from its root view as the hosting AppCompatActivity's
 * support action bar, optionally with an up button that runs the activity's back handling.
 * setTitleRes must be called before initToolbar, because the title is read only while the toolbar
 * is set up. Options menus are enabled in onCreate; the base menu is shown only when the located
 * SessionState reports hidden, and choosing logout posts a FlagPair on the Bus. Resuming refreshes
 * the activity through ActivityHelper, and destroying resets the status bar to the theme's
 * colorPrimaryDark.
 */
package com.lanteza;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.squareup.otto.Bus;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class ToolbarFragment extends Fragment {

    /**
     * Stays null if the root view has no view with that toolbar id, or before initToolbar runs.
     */
    public Toolbar toolbar;
    /**
     * Read only during setupToolbar, so changing it afterwards doesn't retitle an existing
     * toolbar.
     */
    private int titleRes;

    public String getTitle() {
        return "";
    }

    public void initToolbar(View rootView, boolean homeButton) {
        try {
            // An OrccRuntimeFaultK raised during setup is swallowed, which can leave the toolbar
            // only partly configured.
            setupToolbar(rootView, homeButton);
        } catch (OrccRuntimeFaultK e) {
        }
    }

    public void setTitleRes(int titleRes) {
        try {
            this.titleRes = titleRes;
        } catch (OrccRuntimeFaultK e) {
        }
    }

    private void setupToolbar(View rootView, boolean homeButton) {
        toolbar = (Toolbar) rootView.findViewById(com.fiserv.coremodule.R.id.Toolbar);

        if (toolbar != null) {
            toolbar.setTitle(titleRes);
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            if (homeButton) {
                setHomeButtonEnabled(true);
                // The navigation (up) icon routes to onBackClick; this is separate from the
                // toolbar's own click listener cleared below.
                toolbar.setNavigationOnClickListener((new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackClick(v);
                    }
                }));
            } else {
                setHomeButtonEnabled(false);
            }
            toolbar.setOnClickListener(null);
        }
    }

    public void setHomeButtonEnabled(boolean buttonEnable) {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Skips the call when the fragment is detached or the activity has no support action bar.
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(buttonEnable);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(buttonEnable);
        }
    }

    public boolean shouldShowHomeButton() {
        // Always true here; nothing in this class reads it.
        return true;
    }

    public final void onBackClick(View v) {
        try {
            getActivity().onBackPressed();
        } catch (OrccRuntimeFaultK e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
            // called.
            setHasOptionsMenu(true);
        } catch (OrccRuntimeFaultK e) {
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items added by the activity or earlier fragments, so the menu holds
        // either the base menu or nothing.
        menu.clear();
        SessionState settingsStore = ServiceLocator.getInstance(SessionState.class);
        if (settingsStore.isHidden()) {
            inflater.inflate(com.fiserv.coremodule.R.menu.menu_toolbar_base, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        int colorPrimaryDark = com.fiserv.coremodule.R.attr.colorPrimaryDark;
        // Restores the theme's colorPrimaryDark when the fragment goes away, undoing any earlier
        // setStatusBarColor call.
        setStatusBarColor(ThemeUtils.resolveThemeAttribute(colorPrimaryDark, getActivity()));
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == com.fiserv.coremodule.R.id.menu_logout) {
                // Returning true marks the item as handled, so it isn't passed on to super.
                ServiceLocator.getInstance(Bus.class).post(new FlagPair(true, false));
                return true;
            }
            return super.onOptionsItemSelected(item);
        } catch (OrccRuntimeFaultK e) {
            // A fault reports the item as not handled.
            return false;
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            ActivityHelper.update(getActivity());
        } catch (OrccRuntimeFaultK e) {
        }
    }

    public void setStatusBarColor(int color) {
        // Window.setStatusBarColor exists only from API 21; on older devices this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getActivity() != null) {
                Window window;
                FragmentActivity activity = getActivity();
                if (Integer.parseInt("0") != 0) {
                    window = null;
                } else {
                    window = activity.getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
                // The system-bar-background flag must be set, and translucent status cleared, for
                // the window to paint the given status bar color.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        }
    }
}
