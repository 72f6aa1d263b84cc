/*
 * Runnable that calls clearLockout on the captured AuthenticationFragment when run and ignores any
 * KeyException.
 */
package com.lanteza;

public final class SafeRunnable implements Runnable {
    private final AuthenticationFragment task;

    public SafeRunnable(AuthenticationFragment task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.clearLockout();
        } catch (KeyException e) {
            return;
        }

    }
}
