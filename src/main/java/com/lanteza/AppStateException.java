package com.lanteza;

/**
 * Custom runtime exception for application-specific state errors.
 *
 * @see RuntimeException
 */
public class AppStateException extends RuntimeException {
}
