/*
 * Unchecked exception type that declares nothing beyond what RuntimeException provides.
 */
package com.lanteza;

public class SettingsSuccessException extends RuntimeException {
}
