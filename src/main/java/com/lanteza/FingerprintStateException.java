/*
 * Unchecked exception type carrying no message or state of its own.
 */
package com.lanteza;

public class FingerprintStateException extends RuntimeException {
}
