/*
 * Unchecked exception with no state of its own.
 */
package com.lanteza;

public class LayoutException3 extends RuntimeException {
}
