/*
 * Unchecked exception with no members beyond RuntimeException's inherited ones.
 */
package com.lanteza;

public class StorageException7 extends RuntimeException{
}
