/*
 * Unchecked exception whose no-argument constructor leaves message and cause null.
 */
package com.lanteza;

public class ThreadException extends RuntimeException {

    public ThreadException() {
        super();
    }
}
