/*
 * Declares an unchecked exception with only the implicit default constructor.
 */
package com.lanteza;

public class CacheException4 extends  RuntimeException {
}
