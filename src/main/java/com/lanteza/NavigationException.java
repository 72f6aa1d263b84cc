/*
 * Runtime exception with no declared constructor, carrying neither message nor cause.
 */
package com.lanteza;

public class NavigationException extends RuntimeException {
}
