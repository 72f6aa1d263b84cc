/*
 * Unchecked exception that carries no state of its own.
 */
package com.lanteza;

public class SyncException5 extends RuntimeException {
}
