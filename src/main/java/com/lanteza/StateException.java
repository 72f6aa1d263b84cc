/*
 * Runtime exception using the implicit constructor, so it carries neither message nor cause.
 */
package com.lanteza;

public class StateException extends RuntimeException {
}
