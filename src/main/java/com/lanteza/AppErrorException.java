/*
 * Unchecked exception with no added state; callers tell it apart only by its class.
 */
package com.lanteza;

public class AppErrorException extends RuntimeException {
}
