/*
 * Runs a MainActivity.ConnectionTask through runTask, catching and discarding
 * RequestTimeoutException so it leaves run silently.
 */
package com.lanteza;

public final class ConnectionTaskRunnable implements Runnable {
    private final MainActivity.ConnectionTask task;

    public ConnectionTaskRunnable(MainActivity.ConnectionTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.runTask();
        } catch (RequestTimeoutException e) {
        }
    }
}
