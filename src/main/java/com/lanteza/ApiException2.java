/*
 * Unchecked exception with no message or cause; throwing it needs no declaration.
 */
package com.lanteza;

public class ApiException2 extends RuntimeException {
    public ApiException2() {
        super();
    }
}
