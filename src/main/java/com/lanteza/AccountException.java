/*
 * Unchecked exception that carries no fields or message of its own.
 */
package com.lanteza;

public class AccountException extends RuntimeException
{
}
