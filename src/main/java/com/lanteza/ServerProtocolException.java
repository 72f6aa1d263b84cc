package com.lanteza;

/**
 * Class ServerProtocolException that extends from RuntimeException.
 */
public class ServerProtocolException extends RuntimeException {
}
