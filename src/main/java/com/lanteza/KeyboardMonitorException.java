/*
 * Plain unchecked exception type; it declares no members beyond RuntimeException's.
 */
package com.lanteza;

public class KeyboardMonitorException extends RuntimeException {
}
