package com.lanteza;

public class ChallengeStateException extends RuntimeException {
}
