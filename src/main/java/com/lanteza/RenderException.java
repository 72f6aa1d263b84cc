/*
 * Unchecked exception adding nothing to RuntimeException's behaviour.
 */
package com.lanteza;

public class RenderException extends RuntimeException {
}
