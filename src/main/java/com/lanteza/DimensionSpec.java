/*
 * Exposes a connect timeout and a read timeout as plain int values.
 */
package com.lanteza;

public interface DimensionSpec {
    int getConnectTimeout();

    int getReadTimeout();
}
