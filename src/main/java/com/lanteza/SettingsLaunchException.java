/*
 * A memberless RuntimeException subclass, told apart from others only by type.
 */
package com.lanteza;

public class SettingsLaunchException extends RuntimeException {
}
