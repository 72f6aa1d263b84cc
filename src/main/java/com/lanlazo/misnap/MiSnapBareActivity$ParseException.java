/*
 * Unchecked exception type that adds no fields or methods to RuntimeException.
 */
package com.lanlazo.misnap;

public class MiSnapBareActivity$ParseException extends RuntimeException {
}
