/*
 * Unchecked exception with no state or constructors of its own.
 */
package com.lanteza;

public class PermissionException extends RuntimeException{
}
