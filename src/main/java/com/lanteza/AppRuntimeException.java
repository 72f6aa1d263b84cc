package com.lanteza;

/**
 * Extends runtime exception for application
 */
public class AppRuntimeException extends RuntimeException {
    public AppRuntimeException() {
        super();
    }
}
