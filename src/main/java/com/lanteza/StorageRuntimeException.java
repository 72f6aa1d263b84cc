/*
 * Unchecked exception type with nothing declared beyond RuntimeException.
 */
package com.lanteza;

public class StorageRuntimeException extends RuntimeException {

}
