package com.lanteza;

public class CacheException extends RuntimeException {
}
