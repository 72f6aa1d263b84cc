/*
 * Unchecked exception with no state or message of its own.
 */
package com.lanteza;

public class NetworkException5 extends RuntimeException {}
