/*
 * An empty RuntimeException subclass, distinguishable only by its class.
 */
package com.lanteza;

public class SetterException extends RuntimeException {
}
