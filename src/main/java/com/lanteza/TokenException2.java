/*
 * Unchecked exception type carrying no message, cause or extra state.
 */
package com.lanteza;

public class TokenException2 extends RuntimeException {
}
