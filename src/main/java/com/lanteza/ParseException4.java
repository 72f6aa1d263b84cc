/*
 * Declares an unchecked exception type with no fields or extra constructors.
 */
package com.lanteza;

public class ParseException4 extends RuntimeException {}
