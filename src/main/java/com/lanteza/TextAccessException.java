/*
 * Unchecked exception with no fields or methods, catchable by its type.
 */
package com.lanteza;

public class TextAccessException extends RuntimeException {
}
