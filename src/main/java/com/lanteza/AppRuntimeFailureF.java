/*
 * Unchecked exception with only the implicit constructor and a null message.
 */
package com.lanteza;

public class AppRuntimeFailureF extends RuntimeException {
}
