/*
 * Static helpers for fragment replacement and back-stack pops. The deferred variants wrap the
 * request in a runnable and run it at once through runSafely, which drops NavigationException,
 * while the direct variants call the FragmentManager themselves. replaceFragment builds a single
 * transaction: an optional back-stack entry under the tag, optional custom animations, then a
 * replace into the container and a commit. The public popping flag is true only while
 * clearBackStack runs its immediate pop.
 */
package com.lanteza;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public final class FragmentNavigator {
    public static boolean popping;

    public static final void popBackStackById(FragmentManager fragmentManager, int backStackId, int flags) {
        try {
            fragmentManager.popBackStack(backStackId, flags);
        } catch (NavigationException unused) {
        }
    }

    public static final void clearBackStack(FragmentManager manager) {
        popping = true;
        // a null name with the inclusive flag pops every entry
        manager.popBackStackImmediate(null, 1);
        popping = false;
    }

    public static void popAllSafely(FragmentManager fragmentManager) {
        try {
            runSafely(new FragmentCommitTask(fragmentManager));
        } catch (NavigationException unused) {
        }
    }

    /**
     * Parameter order differs from showFragment, which always passes rootLayout from the core
     * module as the container id.
     */
    public static final void replaceFragment(FragmentManager manager, boolean stack, String tag, boolean animate, int containerId, Fragment fragment) {
        FragmentTransaction transaction = manager.beginTransaction();
        if (stack) {
            transaction.addToBackStack(tag);
        }
        // setCustomAnimations takes enter, exit, pop-enter and pop-exit, so the push_left pair
        // plays on this replace and the push_right pair plays when the entry is popped.
        if (animate) {
            transaction.setCustomAnimations(com.fiserv.coremodule.R.anim.push_left_in,
                    com.fiserv.coremodule.R.anim.push_left_out, com.fiserv.coremodule.R.anim.push_right_in,
                    com.fiserv.coremodule.R.anim.push_right_out);
        }
        // commit schedules the transaction instead of running it now, so the new fragment is not
        // yet attached when this method returns.
        transaction.replace(containerId, fragment, tag).commit();
    }

    public static void showFragment(FragmentManager fragmentManager, Fragment fragment, String tag, boolean stack, boolean animate) {
        try {
            commitReplace(fragmentManager, fragment, tag, com.fiserv.coremodule.R.id.rootLayout, stack, animate);
        } catch (NavigationException unused) {
        }
    }

    public static final void popBackStackByName(FragmentManager fragmentManager, String name, int flags) {
        try {
            fragmentManager.popBackStack(name, flags);
        } catch (NavigationException unused) {
        }
    }

    private static void commitReplace(FragmentManager fragmentManager, Fragment fragment, String tag, int containerId, boolean stack, boolean animate) {
        try {
            runSafely(new FragmentAddRunnable(fragmentManager, stack, tag, animate, containerId, fragment));
        } catch (NavigationException unused) {
        }
    }

    public static void popBackStackDeferred(FragmentManager fragmentManager, int backStackId, int flags) {
        try {
            runSafely(new FragmentActionRunnable(fragmentManager, backStackId, flags));
        } catch (NavigationException unused) {
        }
    }

    public static void popBackStackDeferredByName(FragmentManager fragmentManager, String name, int flags) {
        try {
            runSafely(new FragmentCommitRunnable(fragmentManager, name, flags));
        } catch (NavigationException unused) {
        }
    }

    /**
     * Runs the task synchronously on the caller's thread, and only NavigationException is
     * absorbed, so other exceptions still propagate.
     */
    private static void runSafely(Runnable runnable) {
        try {
            runnable.run();
        } catch (NavigationException unused) {
        }
    }
}
