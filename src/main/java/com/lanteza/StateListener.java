/*
 * Callback interface that receives a boolean state together with an integer error id.
 */
package com.lanteza;

public interface StateListener {
    void onStateChanged(boolean state, int errorId);
}
