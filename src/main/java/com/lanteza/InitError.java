/*
 * Runtime exception relying on the default constructor, carrying no message or cause.
 */
package com.lanteza;

public class InitError extends RuntimeException{
}
