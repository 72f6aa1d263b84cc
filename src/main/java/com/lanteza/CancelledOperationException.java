/*
 * Unchecked exception that declares no fields, methods or constructors beyond RuntimeException.
 */
package com.lanteza;

public class CancelledOperationException extends RuntimeException{
}
