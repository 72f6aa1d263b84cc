package com.lanteza;

public class NetworkException8 extends RuntimeException {}
