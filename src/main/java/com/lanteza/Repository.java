/*
 * Callback contract through which an ApiCallResult is handed to the implementing object.
 */
package com.lanteza;

public interface Repository {

    void deliver(ApiCallResult result);
}
