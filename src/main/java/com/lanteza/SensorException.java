/*
 * Unchecked exception type with nothing beyond RuntimeException's defaults.
 */
package com.lanteza;

public class SensorException extends RuntimeException {
}
