/*
 * A two-method callback: onSuccess and onFailure each take an untyped value.
 */
package com.lanteza;

public interface ResultCallback2 {

    void onSuccess(Object value);

    void onFailure(Object value);
}
