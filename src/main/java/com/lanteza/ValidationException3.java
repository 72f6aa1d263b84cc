/*
 * Unchecked exception type with no members of its own.
 */
package com.lanteza;

public class ValidationException3 extends RuntimeException {
}
