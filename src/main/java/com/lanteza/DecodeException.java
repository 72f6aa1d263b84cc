/*
 * Unchecked exception type; it declares no constructors, fields or methods.
 */
package com.lanteza;

public class DecodeException extends RuntimeException {
}
