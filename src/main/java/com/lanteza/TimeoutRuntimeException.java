/*
 * Unchecked exception type whose class body is empty.
 */
package com.lanteza;

public class TimeoutRuntimeException extends RuntimeException {

}
