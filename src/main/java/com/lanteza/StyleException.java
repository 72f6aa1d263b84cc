/*
 * Unchecked exception adding no members of its own.
 */
package com.lanteza;

public class StyleException extends RuntimeException {
}
