/*
 * Unchecked exception that adds nothing to RuntimeException beyond its type.
 */
package com.lanteza;

public class AuthenticationException
        extends RuntimeException
{
}
