/*
 * An unchecked exception type that adds no fields, messages or behaviour.
 */
package com.lanteza;

public class QuestionUiException extends RuntimeException {
}
