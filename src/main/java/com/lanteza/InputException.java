/*
 * Unchecked exception with no members, usable without declaring it.
 */
package com.lanteza;

public class InputException extends RuntimeException {
}
