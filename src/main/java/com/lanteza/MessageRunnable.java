/*
 * Wraps one listener call so a message can be delivered later through any Runnable executor.
 */
package com.lanteza;

public final class MessageRunnable implements Runnable {
    private final MainActivity.MessageListener listener;

    private final String message;

    public MessageRunnable(MainActivity.MessageListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        // Delivers the message captured at construction time, unchanged, on whichever thread runs
        // this.
        listener.onMessage(message);
    }
}
