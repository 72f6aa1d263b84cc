/*
 * Unchecked exception carrying no extra data; only its class distinguishes it.
 */
package com.lanteza;

public class ConfigErrorException extends RuntimeException {
}
