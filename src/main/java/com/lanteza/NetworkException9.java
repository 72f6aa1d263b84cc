package com.lanteza;

/**
 * Class NetworkException9 that extends from RuntimeException.
 */
public class NetworkException9 extends RuntimeException {
}
