/*
 * Unchecked exception type declaring no members of its own.
 */
package com.lanteza;

public class ConfigurationException2 extends RuntimeException {
}
