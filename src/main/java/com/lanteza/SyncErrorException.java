/*
 * Unchecked exception adding no members to RuntimeException; identified solely by class.
 */
package com.lanteza;

public class SyncErrorException extends RuntimeException {
}
