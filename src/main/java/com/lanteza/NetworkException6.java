/*
 * Unchecked exception with no members beyond those of RuntimeException.
 */
package com.lanteza;

public class NetworkException6 extends RuntimeException{
}
