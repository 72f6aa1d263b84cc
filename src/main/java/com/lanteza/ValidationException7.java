/*
 * Unchecked exception that relies entirely on RuntimeException's inherited behaviour.
 */
package com.lanteza;

public class ValidationException7 extends RuntimeException{
}
