/*
 * Unchecked exception with no fields or message of its own.
 */
package com.lanteza;

public class TabException extends RuntimeException {
}
