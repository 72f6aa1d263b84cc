/*
 * Posts progress marker events on the Otto Bus taken from ServiceLocator: a new PlaceholderConfig
 * to show progress, a new EmptyHolder to hide it. An InvalidInputException2 thrown while posting
 * is swallowed.
 */
package com.lanteza;

import com.squareup.otto.Bus;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public abstract class BusPoster {

    public static void postPlaceholderConfig(ActivityCallbacks.LifecycleListener lifecycleListener) {
        try {
            ServiceLocator.getInstance(Bus.class).post(new PlaceholderConfig());
        } catch (InvalidInputException2 unused) {
        }
    }

    public static void postEmptyHolder(ActivityCallbacks.LifecycleListener lifecycleListener) {
        try {
            ServiceLocator.getInstance(Bus.class).post(new EmptyHolder());
        } catch (InvalidInputException2 unused) {
        }
    }
}
