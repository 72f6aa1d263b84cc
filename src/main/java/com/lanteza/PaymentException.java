/*
 * Unchecked exception with no fields, constructors or methods of its own.
 */
package com.lanteza;

public class PaymentException extends RuntimeException {
}
