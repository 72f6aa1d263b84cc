/*
 * Runtime exception built through its single no-argument constructor, holding no message or cause.
 */
package com.lanteza;

public class ViewException extends RuntimeException {

    public ViewException() {
        super();
    }
}
