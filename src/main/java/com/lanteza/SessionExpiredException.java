/*
 * Unchecked exception that adds no fields, messages or constructors itself.
 */
package com.lanteza;

public class SessionExpiredException extends RuntimeException{
}
