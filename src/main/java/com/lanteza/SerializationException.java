/*
 * Unchecked exception type declared with no fields or constructors of its own.
 */
package com.lanteza;

public class SerializationException extends RuntimeException {
}
