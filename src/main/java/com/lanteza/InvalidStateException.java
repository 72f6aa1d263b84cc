/*
 * Unchecked exception with only RuntimeException's implicit default constructor.
 */
package com.lanteza;

public class InvalidStateException extends RuntimeException{
}
