/*
 * Runtime exception built through a no-argument constructor only, so getMessage returns null.
 */
package com.lanteza;

public class CacheException extends RuntimeException {
    public CacheException() {
        super();
    }
}
