/*
 * Runnable that captures a fragment manager, a back-stack tag and a container id, so
 * FragmentNavigator.popBackStackByName can run with them later. An AppException2 from that call is
 * ignored.
 */
package com.lanteza;

import android.support.v4.app.FragmentManager;

public final class FragmentCommitRunnable implements Runnable {
    private final FragmentManager manager;
    private final String tag;
    private final int containerId;

    public FragmentCommitRunnable(FragmentManager manager, String tag, int containerId) {
        this.manager = manager;
        this.tag = tag;
        this.containerId = containerId;
    }

    @Override
    public void run() {
        try {
            FragmentNavigator.popBackStackByName(manager, tag, containerId);
        } catch (AppException2 e) {
            return;
        }

    }
}
