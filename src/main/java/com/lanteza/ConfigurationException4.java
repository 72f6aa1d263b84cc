/*
 * Unchecked exception with no fields or constructors of its own.
 */
package com.lanteza;

public class ConfigurationException4 extends RuntimeException{
}
