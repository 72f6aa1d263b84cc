/*
 * Unchecked exception type that declares no fields or constructors.
 */
package com.lanteza;

public class LayoutException2 extends RuntimeException {
}
