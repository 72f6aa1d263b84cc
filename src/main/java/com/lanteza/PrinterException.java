/*
 * Unchecked exception that inherits everything from RuntimeException.
 */
package com.lanteza;

public class PrinterException extends RuntimeException {
}
