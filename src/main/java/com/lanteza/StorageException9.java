/*
 * Unchecked exception that carries nothing beyond RuntimeException.
 */
package com.lanteza;

public class StorageException9 extends RuntimeException {
}
