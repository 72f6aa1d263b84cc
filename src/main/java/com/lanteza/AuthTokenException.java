/*
 * Unchecked exception with only the implicit no-argument constructor, so it carries no message.
 */
package com.lanteza;

public class AuthTokenException extends RuntimeException{
}
