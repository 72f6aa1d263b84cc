/*
 * Empty class with no fields or methods; only the default constructor exists.
 */
package com.lanteza;

public class PlaceholderConfig {
}
