/*
 * Unchecked exception with no state of its own, thrown undeclared.
 */
package com.lanteza;

public class NotifyException extends RuntimeException {
}
