/*
 * Unchecked runtime exception type that adds no state or behaviour.
 */
package com.lanteza;

public class ChallengeError extends RuntimeException {
}
