/*
 * Unchecked exception with nothing beyond the RuntimeException type.
 */
package com.lanteza;

public class SessionException4 extends RuntimeException {
}
