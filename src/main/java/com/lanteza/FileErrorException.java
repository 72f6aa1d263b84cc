/*
 * Unchecked exception type; adds nothing to RuntimeException except its class identity.
 */
package com.lanteza;

public class FileErrorException extends RuntimeException {
}
