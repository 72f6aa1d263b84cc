/*
 * Unchecked exception type declared with no fields or constructors of its own.
 */
package com.lanteza;

public class DeviceException extends RuntimeException {

}
