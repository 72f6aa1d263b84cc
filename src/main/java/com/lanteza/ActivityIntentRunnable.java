/*
 * Packages a call to MainActivity.handleIntents with two intents captured at construction so it
 * can run later as a Runnable; a ValidationException from that call is caught and discarded.
 */
package com.lanteza;

import android.content.Intent;

public final class ActivityIntentRunnable implements Runnable {
    private final MainActivity activity;
    private final Intent primaryIntent;
    private final Intent secondaryIntent;

    public ActivityIntentRunnable(MainActivity activity, Intent primaryIntent, Intent secondaryIntent) {
        this.activity = activity;
        this.primaryIntent = primaryIntent;
        this.secondaryIntent = secondaryIntent;
    }

    @Override
    public void run() {
        try {
            activity.handleIntents(primaryIntent, secondaryIntent);
        } catch (ValidationException e) {
        }
    }
}
