package com.lanteza;

/**
 * Class ChallengeException2 that extends from RuntimeException.
 */
public class ChallengeException2 extends RuntimeException {
}
