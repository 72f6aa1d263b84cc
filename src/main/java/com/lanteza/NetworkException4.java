/*
 * Unchecked exception type that adds no fields, constructors or methods.
 */
package com.lanteza;

public class NetworkException4 extends RuntimeException {
}
