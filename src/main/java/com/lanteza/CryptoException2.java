/*
 * Unchecked exception with no fields or constructors beyond RuntimeException.
 */
package com.lanteza;

public class CryptoException2 extends RuntimeException {
}
