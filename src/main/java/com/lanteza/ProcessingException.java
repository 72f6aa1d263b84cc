package com.lanteza;

public class ProcessingException extends RuntimeException {}
