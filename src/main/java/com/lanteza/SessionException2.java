/*
 * Unchecked exception that adds no members and needs no declaration.
 */
package com.lanteza;

public class SessionException2 extends RuntimeException {
}
