/*
 * Unchecked exception that adds nothing to RuntimeException but its type.
 */
package com.lanteza;

public class ParseException5 extends RuntimeException {
}
