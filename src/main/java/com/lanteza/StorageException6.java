/*
 * Unchecked exception with no fields, message or constructors of its own.
 */
package com.lanteza;

public class StorageException6 extends RuntimeException {
}
