/*
 * Unchecked exception adding no fields, constructors or methods to RuntimeException.
 */
package com.lanteza;

public class AuthException3 extends RuntimeException {
}
