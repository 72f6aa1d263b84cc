/*
 * Unchecked exception type with nothing beyond RuntimeException's inherited behaviour.
 */
package com.lanteza;

public class BiometricException extends RuntimeException {
}
