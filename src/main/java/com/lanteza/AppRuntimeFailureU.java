/*
 * Unchecked exception declaring no members, so its message is always null.
 */
package com.lanteza;

public class AppRuntimeFailureU extends RuntimeException {
}
