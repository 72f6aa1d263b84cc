package com.lanteza;

public class CryptoException extends RuntimeException {
}
