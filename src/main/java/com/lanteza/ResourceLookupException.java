/*
 * A bare RuntimeException subclass carrying no message or data of its own.
 */
package com.lanteza;

public class ResourceLookupException extends RuntimeException {
}
