/*
 * Unchecked exception whose only constructor takes no arguments, leaving message and cause null.
 */
package com.lanteza;

public class ConfigException extends RuntimeException{

    public ConfigException() {
    }
}
