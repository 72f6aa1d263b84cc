package com.lanteza;

public class ChallengeNetworkException extends RuntimeException {
}
