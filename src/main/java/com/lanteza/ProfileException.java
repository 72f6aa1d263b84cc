/*
 * Runtime exception whose no-argument constructor leaves getMessage returning null.
 */
package com.lanteza;

public class ProfileException extends RuntimeException {

    public ProfileException() {
        super();
    }
}
