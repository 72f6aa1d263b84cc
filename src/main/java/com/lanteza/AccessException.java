/*
 * Unchecked exception with no members of its own, so it can be thrown without being declared.
 */
package com.lanteza;

public class AccessException extends RuntimeException {
}
