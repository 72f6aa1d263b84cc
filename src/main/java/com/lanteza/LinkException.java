/*
 * Runtime exception built through a no-argument constructor only, so it has no message.
 */
package com.lanteza;

public class LinkException extends RuntimeException {

    public LinkException() {
        super();
    }

}
