/*
 * Unchecked exception with nothing declared beyond the RuntimeException base.
 */
package com.lanteza;

public class TimeoutException3 extends RuntimeException{
}
