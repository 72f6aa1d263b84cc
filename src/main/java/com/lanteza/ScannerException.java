/*
 * Unchecked exception that adds no members to RuntimeException.
 */
package com.lanteza;

public class ScannerException extends RuntimeException {
}
