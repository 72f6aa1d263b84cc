/*
 * Unchecked exception type inheriting all behaviour from RuntimeException.
 */
package com.lanteza;

public class ValidationRuntimeException extends RuntimeException {

}
