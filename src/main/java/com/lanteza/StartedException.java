/*
 * A RuntimeException subclass with an empty body.
 */
package com.lanteza;

public class StartedException extends RuntimeException {
}
