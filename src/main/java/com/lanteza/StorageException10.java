package com.lanteza;

public class StorageException10 extends RuntimeException {}
