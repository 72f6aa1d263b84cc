/*
 * Unchecked exception type that declares no fields or constructors.
 */
package com.lanteza;

public class UnsupportedActionException extends RuntimeException{
}
