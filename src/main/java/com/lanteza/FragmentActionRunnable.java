/*
 * Captures a FragmentManager and two int values so that FragmentNavigator.popBackStackById can be
 * run with them later.
 */
package com.lanteza;

import android.support.v4.app.FragmentManager;

/*
 * Deferred runnable that hands a fragment manager and two ids to FragmentNavigator.
 */
public final class FragmentActionRunnable implements Runnable {
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final int tag;

    public FragmentActionRunnable(FragmentManager fragmentManager, int containerId, int tag) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            // A FragmentTaskException is caught here and not passed on to whatever runs this.
            FragmentNavigator.popBackStackById(fragmentManager, containerId, tag);
        } catch (FragmentTaskException e) {
        }
    }
}
