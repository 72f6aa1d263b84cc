/*
 * Unchecked exception using the default constructor, carrying neither message nor cause.
 */
package com.lanteza;

public class ListException extends RuntimeException{
}
