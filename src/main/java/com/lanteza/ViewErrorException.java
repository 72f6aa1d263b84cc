/*
 * Unchecked exception that inherits everything from RuntimeException and adds nothing.
 */
package com.lanteza;

public class ViewErrorException extends RuntimeException {
}
