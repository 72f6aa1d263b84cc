/*
 * A RuntimeException subclass adding no fields, constructors or methods.
 */
package com.lanteza;

public class UnusedRuntimeException4 extends RuntimeException {
}
