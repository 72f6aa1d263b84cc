/*
 * Unchecked exception type that declares no fields or constructors.
 */
package com.lanteza;

public class OfflineException2 extends RuntimeException{
}
