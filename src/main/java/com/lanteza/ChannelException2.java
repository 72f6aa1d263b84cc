/*
 * Unchecked exception with no fields or message, only the default constructor.
 */
package com.lanteza;

public class ChannelException2 extends RuntimeException {}
