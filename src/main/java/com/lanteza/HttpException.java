/*
 * Unchecked exception that declares nothing of its own.
 */
package com.lanteza;

public class HttpException extends RuntimeException {
}
