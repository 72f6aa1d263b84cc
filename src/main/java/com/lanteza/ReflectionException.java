/*
 * Unchecked exception with a single no-argument constructor and therefore no message.
 */
package com.lanteza;

public class ReflectionException extends RuntimeException {

    public ReflectionException() {
        super();
    }
}
