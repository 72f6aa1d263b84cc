package com.lanteza;

public class ChallengeValidationException extends RuntimeException {
}
