/*
 * Unchecked exception type carrying no state beyond RuntimeException.
 */
package com.lanteza;

public class StorageException4 extends RuntimeException {
}
