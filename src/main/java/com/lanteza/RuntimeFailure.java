/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package com.lanteza;

public class RuntimeFailure extends RuntimeException {
}
