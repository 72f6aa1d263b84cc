/*
 * Unchecked exception with no members, needing no throws clause.
 */
package com.lanteza;

public class ReceiptException2 extends RuntimeException {
}
