/*
 * Unchecked exception with nothing declared beyond RuntimeException.
 */
package com.lanteza;

public class UnauthorizedException extends RuntimeException {
}
