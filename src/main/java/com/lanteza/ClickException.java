/*
 * Runtime exception with just the implicit constructor, leaving message and cause null.
 */
package com.lanteza;

public class ClickException extends RuntimeException{
}
