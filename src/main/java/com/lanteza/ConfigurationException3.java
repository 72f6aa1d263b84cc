/*
 * Unchecked exception type that adds no fields, constructors or methods.
 */
package com.lanteza;

public class ConfigurationException3 extends RuntimeException{
}
