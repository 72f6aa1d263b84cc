/*
 * Unchecked exception that declares no members beyond RuntimeException's own.
 */
package com.lanteza;

public class InvalidInputException2 extends RuntimeException{
}
