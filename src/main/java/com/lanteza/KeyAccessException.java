/*
 * Unchecked exception type with no message, fields or constructors of its own.
 */
package com.lanteza;

public class KeyAccessException extends RuntimeException {
}
