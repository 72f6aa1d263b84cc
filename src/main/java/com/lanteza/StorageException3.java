/*
 * Unchecked exception declaring no fields, constructors or methods.
 */
package com.lanteza;

public class StorageException3 extends RuntimeException {
}
