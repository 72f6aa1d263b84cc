package com.lanteza;

/**
 * Custom runtime exception for application-specific runtime errors.
 *
 * @see RuntimeException
 */
public class AppRuntimeException2 extends RuntimeException {
}
