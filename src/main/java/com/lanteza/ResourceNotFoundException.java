/*
 * Unchecked exception type with only the implicit no-argument constructor.
 */
package com.lanteza;

public class ResourceNotFoundException extends RuntimeException{
}
