/*
 * Unchecked exception with no constructor arguments, message or extra state.
 */
package com.lanteza;

public class SettingsFailureException extends RuntimeException {
}
