/*
 * Edit text that blocks text selection menus: each constructor runs configureSelection after the
 * superclass setup, which turns off long clicks and then, by platform level, either empties the
 * context menu before Honeycomb or installs an action mode callback that refuses to start.
 */
package com.lanteza;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * A {@link StyledEditText} that suppresses the text selection context menu and action mode.
 */
@Deprecated
public class NoContextMenuTextView extends StyledEditText {

    public NoContextMenuTextView(Context context) {
        super(context);
        // Runs after super, so these settings are the last applied during construction.
        this.configureSelection();
    }

    public NoContextMenuTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.configureSelection();
    }

    public NoContextMenuTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.configureSelection();
    }


    /**
     * Disable interactions with text selection "context menus".
     */
    private final void configureSelection() {
        try {
            // Long press normally starts selection, so it is turned off at every platform level.
            this.setLongClickable(false);

            // For pre-honeycomb (3.0) devices:
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                this.setOnCreateContextMenuListener(new OnCreateContextMenuListener() {
                    @Override
                    public void onCreateContextMenu(
                            ContextMenu menu,
                            View v,
                            ContextMenu.ContextMenuInfo i
                    ) {
                        try {
                            // Clearing the menu each time it is built leaves no items to show.
                            menu.clear();
                        } catch (ValidationFailureException e) {
                            return;
                        }
                    }
                });
            } else {
                // Returning false from the callback prevents the action mode from starting.
                this.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                    @Override
                    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                        // Returning false reports no menu update.
                        return false;
                    }

                    // Nothing to release, since no action mode is ever created.
                    @Override
                    public void onDestroyActionMode(ActionMode mode) {
                    }

                    @Override
                    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                        return false;
                    }

                    @Override
                    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                        // No item is handled.
                        return false;
                    }
                });
            }
        } catch (ValidationFailureException e) {
            return;
        }
    }
}
