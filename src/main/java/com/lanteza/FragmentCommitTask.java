/*
 * A Runnable that clears the back stack of the given FragmentManager through FragmentNavigator and
 * swallows any ParserException, so the caller never sees it.
 */
package com.lanteza;

import android.support.v4.app.FragmentManager;

public final class FragmentCommitTask implements Runnable {

    private final FragmentManager fragmentManager;

    public FragmentCommitTask(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void run() {
        try {
            FragmentNavigator.clearBackStack(fragmentManager);
        } catch (ParserException e) {
        }
    }
}
