/*
 * Unchecked exception with no members beyond those of RuntimeException.
 */
package com.lanteza;

public class TimeoutException2 extends RuntimeException {
}
