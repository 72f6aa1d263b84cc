package com.lanteza;

public class ChallengeTimeoutException extends RuntimeException {
}
