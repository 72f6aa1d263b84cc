/*
 * Unchecked exception with no members; its implicit constructor leaves the message null.
 */
package com.lanteza;

public class AppRuntimeFailureG extends RuntimeException {
}
