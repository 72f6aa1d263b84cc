/*
 * Unchecked exception declaring nothing beyond what RuntimeException already has.
 */
package com.lanteza;

public class RateLimitException2 extends RuntimeException{
}
