package com.lanteza;

/**
 * Class RateLimitException3 that extends from RuntimeException.
 */
public class RateLimitException3 extends RuntimeException {
}
