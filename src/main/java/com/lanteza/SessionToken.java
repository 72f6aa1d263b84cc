/*
 * Holds a string made of a random UUID, a hyphen and the System.nanoTime value at construction.
 */
package com.lanteza;

import java.util.UUID;

public final class SessionToken {
    private String token = UUID.randomUUID().toString() + '-';

    public SessionToken() {
        token = String.valueOf(token) + System.nanoTime();
    }

    public String getToken() {
        return this.token;
    }

}
