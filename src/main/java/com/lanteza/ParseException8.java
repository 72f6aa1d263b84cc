package com.lanteza;

public class ParseException8 extends RuntimeException {}
