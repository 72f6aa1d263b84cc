/*
 * Unchecked exception type that adds no fields, constructors or methods.
 */
package com.lanteza;

public class LookupException extends RuntimeException {
}
