package com.lanteza;

/**
 * Class ValidationException11 that extends from RuntimeException.
 */
public class ValidationException11 extends RuntimeException {
}
