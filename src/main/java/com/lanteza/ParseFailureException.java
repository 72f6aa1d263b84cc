/*
 * Unchecked exception type; it adds no state or behaviour to RuntimeException.
 */
package com.lanteza;

public class ParseFailureException extends RuntimeException {
}
