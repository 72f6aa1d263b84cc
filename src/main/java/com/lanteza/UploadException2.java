/*
 * RuntimeException subclass with no constructors, fields or methods.
 */
package com.lanteza;

public class UploadException2 extends RuntimeException {
}
