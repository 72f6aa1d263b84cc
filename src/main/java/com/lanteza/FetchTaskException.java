/*
 * Unchecked exception type that adds no message, cause or members of its own.
 */
package com.lanteza;

public class FetchTaskException extends RuntimeException {
}
