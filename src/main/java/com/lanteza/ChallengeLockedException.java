package com.lanteza;

public class ChallengeLockedException extends RuntimeException {
}
