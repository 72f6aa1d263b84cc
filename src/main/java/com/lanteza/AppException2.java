/*
 * An unchecked exception type that declares no fields or constructors of its own.
 */
package com.lanteza;

public class AppException2 extends RuntimeException {
}
