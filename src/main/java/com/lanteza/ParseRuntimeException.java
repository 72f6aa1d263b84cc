/*
 * Unchecked exception type with an empty body, relying on RuntimeException alone.
 */
package com.lanteza;

public class ParseRuntimeException extends RuntimeException {

}
