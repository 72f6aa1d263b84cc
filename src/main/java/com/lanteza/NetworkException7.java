/*
 * Unchecked exception with no members beyond those it inherits.
 */
package com.lanteza;

public class NetworkException7 extends RuntimeException {
}
