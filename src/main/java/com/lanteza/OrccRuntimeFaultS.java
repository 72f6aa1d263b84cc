/*
 * Unchecked exception type adding nothing beyond RuntimeException's own behaviour.
 */
package com.lanteza;

public class OrccRuntimeFaultS extends RuntimeException {
}
