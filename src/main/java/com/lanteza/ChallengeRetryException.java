package com.lanteza;

public class ChallengeRetryException extends RuntimeException {
}
