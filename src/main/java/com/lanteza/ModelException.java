/*
 * Unchecked exception relying on the implicit constructor, so it holds no message.
 */
package com.lanteza;

public class ModelException extends RuntimeException {
}
