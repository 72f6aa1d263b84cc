package com.lanteza;

/**
 * Class AuthException7 that extends from RuntimeException.
 */
public class AuthException7 extends RuntimeException {
}
