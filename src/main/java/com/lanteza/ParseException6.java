/*
 * Unchecked exception that only inherits RuntimeException's default behaviour.
 */
package com.lanteza;

public class ParseException6 extends RuntimeException{
}
