/*
 * Unchecked exception type that adds no members to RuntimeException.
 */
package com.lanteza;

public class AuthRuntimeException extends RuntimeException {

}
