/*
 * Declares an unchecked exception type with no fields or extra constructors.
 */
package com.lanteza;

public class StreamException extends RuntimeException {}
