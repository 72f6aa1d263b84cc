/*
 * Unchecked exception with no members of its own.
 */
package com.lanteza;

public class ViewStateException extends RuntimeException {
}
