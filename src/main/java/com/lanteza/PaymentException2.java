/*
 * Unchecked exception type adding nothing beyond RuntimeException itself.
 */
package com.lanteza;

public class PaymentException2 extends RuntimeException {
}
