/*
 * Unchecked exception with no fields or constructors of its own.
 */
package com.lanteza;

public class PaymentException3 extends RuntimeException {
}
