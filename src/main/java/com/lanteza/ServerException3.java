/*
 * Unchecked exception type with only its inherited members.
 */
package com.lanteza;

public class ServerException3 extends RuntimeException {
}
