/*
 * Two enum constants, PRIMARY and SECONDARY, with no fields or methods.
 */
package com.lanteza;

public enum PinningType {
    PRIMARY,
    SECONDARY
}
