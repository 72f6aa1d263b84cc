package com.lanteza;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Runnable that performs a fragment transaction on a {@link FragmentManager}.
 * <p>
 * Passes its stored arguments to
 * {@link FragmentHelper#replaceFragment(FragmentManager, boolean, String, boolean, int, Fragment)}.
 *
 * @see FragmentManager
 * @see FragmentHelper#replaceFragment(FragmentManager, boolean, String, boolean, int, Fragment)
 */
public final class FragmentAddRunnable implements Runnable {

    /** {@link FragmentManager} used to perform the transaction. */
    private final FragmentManager fragmentManager;

    private final boolean immediate;

    private final String tag;

    private final boolean allowStateLoss;

    /** Container view ID for the fragment. */
    private final int containerId;

    /** {@link Fragment} handled by the transaction. */
    private final Fragment fragment;

    /**
     * Constructs a new FragmentAddRunnable with the specified parameters.
     *
     * @param fragmentManager The {@link FragmentManager} to use.
     * @param immediate Flag passed to the helper.
     * @param tag Tag passed to the helper.
     * @param allowStateLoss Flag passed to the helper.
     * @param containerId Container view ID for the fragment.
     * @param fragment The {@link Fragment} to show.
     */
    public FragmentAddRunnable(FragmentManager fragmentManager, boolean immediate, String tag,
                               boolean allowStateLoss, int containerId, Fragment fragment) {
        this.fragmentManager = fragmentManager;
        this.immediate = immediate;
        this.tag = tag;
        this.allowStateLoss = allowStateLoss;
        this.containerId = containerId;
        this.fragment = fragment;
    }

    /**
     * Executes the fragment transaction with the stored parameters.
     */
    @Override
    public void run() {
        FragmentNavigator.replaceFragment(fragmentManager, immediate, tag, allowStateLoss, containerId, fragment);
    }
}
