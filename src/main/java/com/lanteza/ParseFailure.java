/*
 * Unchecked exception built only without arguments, so message and cause stay null.
 */
package com.lanteza;

public class ParseFailure extends RuntimeException {
    public ParseFailure() {
        super();
    }
}
