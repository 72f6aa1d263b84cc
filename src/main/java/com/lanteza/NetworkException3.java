/*
 * Unchecked exception with no members beyond RuntimeException's.
 */
package com.lanteza;

public class NetworkException3 extends RuntimeException {
}
