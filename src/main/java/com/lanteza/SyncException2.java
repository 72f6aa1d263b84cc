/*
 * Unchecked exception type that adds nothing of its own.
 */
package com.lanteza;

public class SyncException2 extends RuntimeException {
}
