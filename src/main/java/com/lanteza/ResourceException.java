/*
 * Runtime exception whose only constructor takes no arguments, leaving message and cause null.
 */
package com.lanteza;

public class ResourceException extends RuntimeException {

    public ResourceException() {
    }
}
