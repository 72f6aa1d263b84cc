package com.lanteza;

public class CancelledOperationException2 extends RuntimeException {
}
