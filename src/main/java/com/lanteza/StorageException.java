/*
 * Unchecked exception type with only a no-argument constructor, carrying no message or cause.
 */
package com.lanteza;

public class StorageException extends RuntimeException {

    public StorageException() {
        super();
    }
}
