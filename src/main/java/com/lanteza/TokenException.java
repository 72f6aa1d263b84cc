/*
 * Runtime exception created only without arguments, so getMessage returns null.
 */
package com.lanteza;

public class TokenException extends RuntimeException {

    public TokenException() {
        super();
    }
}
