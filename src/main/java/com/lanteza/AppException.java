/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package com.lanteza;

public class AppException extends RuntimeException {
}
