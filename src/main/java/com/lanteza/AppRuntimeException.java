package com.lanteza;

public class AppRuntimeException extends RuntimeException {
    public AppRuntimeException() {
        super();
    }
}
