/*
 * Declares what a host activity offers: running callbacks on the UI thread, posting tasks,
 * dismissing, reporting availability and loading, and taking params, a message and a nullable
 * enabled flag.
 */
package com.lanteza;

import android.support.v4.app.FragmentActivity;

import java.util.Map;

/**
 * Operations offered by the hosting activity.
 */
public interface ActivityBridge {

    void runOnUiThread(Runnable callback);

    void postTask(Runnable task);

    boolean isAvailable();

    void dismiss();

    boolean isLoading();

    void setEnabledFlag(Boolean enabled);

    void setParams(Map<String, Object> params);

    String getToken(FragmentActivity context);

    void setMessage(String message);
}
