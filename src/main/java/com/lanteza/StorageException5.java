/*
 * Unchecked exception type that adds no fields, constructors or methods.
 */
package com.lanteza;

public class StorageException5 extends RuntimeException {
}
