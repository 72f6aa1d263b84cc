/*
 * Unchecked exception type; it adds no fields, messages or constructors.
 */
package com.lanteza;

public class PayloadException extends RuntimeException {
}
