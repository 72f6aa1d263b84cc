/*
 * Unchecked exception that adds nothing to RuntimeException's default behaviour.
 */
package com.lanteza;

public class AccountLockedException extends RuntimeException{
}
