/*
 * Unchecked exception type with no fields, message or cause of its own.
 */
package com.lanteza;

public class UiErrorException extends RuntimeException {
}
