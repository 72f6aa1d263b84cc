/*
 * Empty unchecked exception type; it holds no message or state.
 */
package com.lanteza;

public class StyleParcelException extends RuntimeException {
}
