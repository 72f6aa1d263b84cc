/*
 * Unchecked exception declared empty, adding nothing to RuntimeException.
 */
package com.lanteza;

public class TextLayoutException extends RuntimeException {
}
