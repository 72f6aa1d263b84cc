/*
 * Unchecked exception type declaring no members of its own.
 */
package com.lanteza;

public class ReceiptException extends RuntimeException {
}
