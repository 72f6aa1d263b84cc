/*
 * Unchecked exception declared without members, so it is caught by type alone.
 */
package com.lanteza;

public class ServiceLookupException extends RuntimeException {
}
