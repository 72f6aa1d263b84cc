package com.lanteza;

public class SessionException extends RuntimeException {
}
