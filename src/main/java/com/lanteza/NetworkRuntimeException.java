/*
 * Unchecked exception type declaring nothing beyond what RuntimeException provides.
 */
package com.lanteza;

public class NetworkRuntimeException extends RuntimeException {

}
