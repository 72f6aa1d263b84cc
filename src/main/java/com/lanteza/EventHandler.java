/*
 * Handler contract: getEventCodes returns an array of int codes, and handleEvent takes a Context,
 * one code and an untyped payload.
 */
package com.lanteza;

import android.content.Context;

public interface EventHandler {
    int[] getEventCodes();

    void handleEvent(Context context, int eventCode, Object data);
}
