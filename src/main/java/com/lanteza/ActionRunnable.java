package com.lanteza;

public final class ActionRunnable implements Runnable {

    private final TaskQueue task;

    private ActionRunnable(TaskQueue task) {
        this.task = task;
    }

    public static Runnable create(TaskQueue task) {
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
