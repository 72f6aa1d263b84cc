/*
 * A RuntimeException subclass that declares nothing further.
 */
package com.lanteza;

public class TextFormatException extends RuntimeException {
}
