/*
 * Unchecked exception type that only has the members it inherits.
 */
package com.lanteza;

public class ValidationException9 extends RuntimeException {
}
