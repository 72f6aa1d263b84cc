/*
 * Unchecked exception that adds nothing to RuntimeException; it carries no message or cause.
 */
package com.lanteza;

public class AuthException6 extends RuntimeException {
}
