/*
 * Unchecked exception with just the implicit constructor, carrying no message text.
 */
package com.lanteza;

public class UiException extends RuntimeException{
}
