package com.lanteza;

public class LayoutException extends RuntimeException {
}
