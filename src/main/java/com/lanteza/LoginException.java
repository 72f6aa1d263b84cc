/*
 * Runtime exception whose one constructor takes no arguments, leaving message and cause null.
 */
package com.lanteza;

public class LoginException extends RuntimeException {

    public LoginException() {
    }
}
