/*
 * An unchecked exception type with no message or fields of its own.
 */
package com.lanteza;

public class BridgeException extends RuntimeException {}
