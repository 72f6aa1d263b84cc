/*
 * Unchecked exception type carrying only what RuntimeException already provides.
 */
package com.lanteza;

public class DataMismatchException extends RuntimeException{
}
