/*
 * Unchecked exception type with no state, thrown without a throws clause.
 */
package com.lanteza;

public class ChannelException extends RuntimeException {
}
