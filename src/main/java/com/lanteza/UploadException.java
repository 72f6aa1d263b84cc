/*
 * Unchecked exception adding no fields or methods to RuntimeException.
 */
package com.lanteza;

public class UploadException extends RuntimeException {
}
