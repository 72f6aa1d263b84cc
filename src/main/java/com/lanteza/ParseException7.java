/*
 * RuntimeException subclass that defines no constructors or fields.
 */
package com.lanteza;

public class ParseException7 extends RuntimeException {
}
