/*
 * Runs a task at once or holds it until runPending, which runs held tasks in queue order and then
 * empties the list.
 */
package com.lanteza;

import java.util.LinkedList;
import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class DeferredRunner {

    private final List<Runnable> pendingTasks = new LinkedList<>();

    public void runOrQueue(boolean run, Runnable listener) {
        if (run) listener.run();
        else pendingTasks.add(listener);
    }

    public void runPending() {
        // Without a kernel, queued tasks are dropped rather than kept.
        if (ServiceLocator.getKernel() == null) {
            pendingTasks.clear();
            return;
        }
        for (Runnable runnable : pendingTasks) runnable.run();
        pendingTasks.clear();
    }
}
