/*
 * Unchecked exception type that adds no message, cause or members of its own.
 */
package com.lanteza;

public class BackgroundException extends RuntimeException {
}
