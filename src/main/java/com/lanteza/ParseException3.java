/*
 * Unchecked exception type adding no state or behaviour.
 */
package com.lanteza;

public class ParseException3 extends RuntimeException {
}
