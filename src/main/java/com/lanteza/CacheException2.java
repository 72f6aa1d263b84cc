/*
 * Unchecked exception type that adds no fields or constructors.
 */
package com.lanteza;

public class CacheException2 extends RuntimeException {
}
