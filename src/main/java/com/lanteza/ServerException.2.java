package com.lanteza;

public class ServerException extends RuntimeException{
}
