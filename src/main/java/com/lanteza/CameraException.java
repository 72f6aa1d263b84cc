/*
 * Unchecked exception relying on the default constructor; it carries neither message nor cause.
 */
package com.lanteza;

public class CameraException extends RuntimeException{
}
