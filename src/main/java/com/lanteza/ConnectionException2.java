/*
 * Unchecked exception with only the members it inherits from RuntimeException.
 */
package com.lanteza;

public class ConnectionException2 extends RuntimeException {
}
