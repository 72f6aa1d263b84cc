/*
 * Captures a MainActivity and two intents so the launch can be posted or deferred; run hands both
 * intents, in constructor order, to launchIntents.
 */
package com.lanteza;

import android.content.Intent;

public final class IntentLaunchRunnable implements Runnable {

    private final MainActivity activity;
    private final Intent intent;
    private final Intent secondIntent;

    public IntentLaunchRunnable(MainActivity activity, Intent intent, Intent secondIntent) {
        this.activity = activity;
        this.intent = intent;
        this.secondIntent = secondIntent;
    }

    @Override
    public void run() {
        activity.launchIntents(intent,secondIntent);
    }
}
