package com.lanteza;

public class SyncException extends RuntimeException {
}
