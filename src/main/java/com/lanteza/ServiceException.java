/*
 * RuntimeException subclass that declares no members.
 */
package com.lanteza;

public class ServiceException extends RuntimeException {
}
