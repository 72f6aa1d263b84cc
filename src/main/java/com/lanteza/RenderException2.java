/*
 * Unchecked exception with no members; only its type tells it apart.
 */
package com.lanteza;

public class RenderException2 extends RuntimeException {
}
