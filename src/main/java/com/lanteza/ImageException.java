/*
 * Unchecked exception whose single no-argument constructor leaves message and cause null.
 */
package com.lanteza;

public class ImageException extends RuntimeException {

    public ImageException() {
    }
}
