/*
 * Unchecked exception with no members, thrown without a throws clause.
 */
package com.lanteza;

public class ValidationException4 extends RuntimeException {
}
