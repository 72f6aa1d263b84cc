/*
 * Unchecked exception type that declares nothing beyond RuntimeException.
 */
package com.lanteza;

public class ReceiptException4 extends RuntimeException {
}
