/*
 * Wraps a DeferredRunner so it can be posted as a Runnable; run calls runPending and ignores any
 * AccountException that escapes it.
 */
package com.lanteza;

public final class ActionRunnable implements Runnable {

    private final DeferredRunner task;

    private ActionRunnable(DeferredRunner task) {
        this.task = task;
    }

    public static Runnable create(DeferredRunner task) {
        try {
            return new ActionRunnable(task);
        } catch (AccountException e) {
            return null;
        }
    }

    @Override
    public void run() {
        try {
            task.runPending();
        } catch (AccountException e) {
        }
    }
}
