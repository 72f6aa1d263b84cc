/*
 * Groups two nested callback contracts: one reports load success or failure, the other shows and
 * hides progress.
 */
package com.lanteza;

/**
 * Callback interfaces for activity events.
 */
public interface ActivityCallbacks {

    interface LoadCallback {
        void onLoaded();
        void onFailed();
    }


    interface LifecycleListener {
        void showProgress();
        void hideProgress();
    }
}
