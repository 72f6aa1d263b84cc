/*
 * Unchecked exception that distinguishes its failure only by its type.
 */
package com.lanteza;

public class StorageException2 extends RuntimeException { }
