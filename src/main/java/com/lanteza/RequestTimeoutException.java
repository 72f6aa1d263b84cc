/*
 * Unchecked exception that adds no state or behaviour of its own.
 */
package com.lanteza;

public class RequestTimeoutException extends RuntimeException {
}
