/*
 * Runtime exception with only a no-argument constructor; getMessage returns null.
 */
package com.lanteza;

public class SessionException extends RuntimeException {
    public SessionException() {
        super();
    }
}
