/*
 * Unchecked exception type with no fields, constructors or methods of its own.
 */
package com.lanteza;

public class ApiCallThrowable extends RuntimeException {
}
