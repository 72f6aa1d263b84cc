/*
 * Application that runs queued work only while an activity is resumed. A ForegroundTracker
 * registered in onCreate sets a resumed flag on each activity resume and clears it on each pause.
 * runWhenForeground passes that flag and the Runnable to DeferredRunner.runOrQueue, and each
 * resume calls runPending on the same runner.
 */
package com.lanteza;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class OrderedApplication extends Application {
    private final DeferredRunner dispatcher = new DeferredRunner();
    private final ForegroundTracker foregroundTracker = new ForegroundTracker();

    public static DeferredRunner getDispatcher(OrderedApplication application) {
        return application.dispatcher;
    }

    @Override
    public void onCreate() {
        try {
            super.onCreate();
            registerActivityLifecycleCallbacks(foregroundTracker);
        } catch (CameraGuardException e) {
        }
    }

    public void runWhenForeground(Runnable runnable) {
        try {
            dispatcher.runOrQueue(foregroundTracker.isResumed(), runnable);
        } catch (CameraGuardException e) {
        }
    }

    private class ForegroundTracker implements ActivityLifecycleCallbacks {
        /**
         * One flag is shared by all activities: when moving from one activity to the next, the old
         * one's pause clears it until the new one's resume sets it again.
         */
        private boolean resumed = false;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            try {
                resumed = true;
                getDispatcher(OrderedApplication.this).runPending();
            } catch (CameraGuardException e) {
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            try {
                resumed = false;
            } catch (CameraGuardException e) {
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        public final boolean isResumed() {
            return resumed;
        }
    }
}
