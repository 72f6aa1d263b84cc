/*
 * Unchecked exception using the default constructor, so it holds no message text.
 */
package com.lanteza;

public class ContextException extends RuntimeException{
}
