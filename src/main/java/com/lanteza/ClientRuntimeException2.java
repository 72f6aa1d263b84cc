/*
 * Unchecked exception type that adds no fields, constructors or methods.
 */
package com.lanteza;

public class ClientRuntimeException2 extends RuntimeException {
}
