/*
 * Runtime exception with no declared constructor, so it carries no message.
 */
package com.lanteza;

public class DialogClickException extends RuntimeException{
}
