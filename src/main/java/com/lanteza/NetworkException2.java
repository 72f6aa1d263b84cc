/*
 * Unchecked marker exception carrying only what RuntimeException itself provides.
 */
package com.lanteza;

public class NetworkException2 extends RuntimeException { }
