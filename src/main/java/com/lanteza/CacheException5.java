package com.lanteza;

/**
 * Class CacheException5 that extends from RuntimeException.
 */
public class CacheException5 extends RuntimeException {
}
