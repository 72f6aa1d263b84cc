/*
 * Unchecked exception type with only the default no-argument constructor and no message.
 */
package com.lanteza;

public class DataErrorException extends RuntimeException {
}
