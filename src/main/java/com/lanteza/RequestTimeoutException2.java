package com.lanteza;

/**
 * Class RequestTimeoutException2 that extends from RuntimeException.
 */
public class RequestTimeoutException2 extends RuntimeException {
}
