/*
 * Unchecked exception type that adds no state or behaviour.
 */
package com.lanteza;

public class SessionRuntimeException extends RuntimeException {

}
