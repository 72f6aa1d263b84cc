package com.lanteza;

/**
 * Class SessionException6 that extends from RuntimeException.
 */
public class SessionException6 extends RuntimeException {
}
