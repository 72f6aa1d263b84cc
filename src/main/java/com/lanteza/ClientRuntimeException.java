/*
 * Unchecked exception type with no constructors, fields or methods.
 */
package com.lanteza;

public class ClientRuntimeException extends RuntimeException {

}
