/*
 * Keeps objects registered on the Otto Bus from ServiceLocator and routes results through a
 * DeferredRunner. deliver hands the runner a BusRunnable, along with whether any subscriber is
 * registered. onSuccess registers a new subscriber and posts an ActionRunnable for the runner, and
 * onFailure unregisters.
 */
package com.lanteza;

import android.os.Handler;

import com.squareup.otto.Bus;

import java.util.HashSet;
import java.util.Set;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/*
 * Registers subscribers on the shared Otto bus and relays results through a dispatcher once any
 * subscriber is registered.
 */
public class EventBusRelay implements ResultCallback2, Repository, ApiService {
    /**
     * Keeps each object registered at most once and lets onFailure skip objects that were never
     * registered.
     */
    private final Set<Object> registered = new HashSet<>();
    private final DeferredRunner dispatcher = new DeferredRunner();
    /**
     * Bound to the Looper of the thread that constructs the relay; that thread must have a Looper.
     */
    private final Handler handler = new Handler();
    private final Bus bus = ServiceLocator.getInstance(Bus.class);

    /**
     * Posts straight to the bus, bypassing the runner and the registration check.
     */
    public static final void postToBus(ApiCallResult value) {
        try {
            ServiceLocator.getInstance(Bus.class).post(value);
        } catch (BusRelayException e) {
        }
    }

    @Override
    public void deliver(ApiCallResult value) {
        try {
            dispatcher.runOrQueue(!registered.isEmpty(), new BusRunnable(value));
        } catch (BusRelayException e) {
        }
    }

    @Override
    public void onSuccess(Object value) {
        try {
            if (!registered.contains(value)) {
                bus.register(value);
                registered.add(value);
                // Posted only on a first registration, so repeat calls with the same object
                // neither re-register it nor post again.
                handler.post(ActionRunnable.create(dispatcher));
            }
        } catch (BusRelayException e) {
        }
    }

    @Override
    public void onFailure(Object value) {
        if (registered.contains(value)) {
            registered.remove(value);
            bus.unregister(value);
        }
    }
}
