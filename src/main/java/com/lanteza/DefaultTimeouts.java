/*
 * Supplies a fixed 60000 for both the connect and read timeouts.
 */
package com.lanteza;

public class DefaultTimeouts implements DimensionSpec {

    @Override
    public int getConnectTimeout() {
        return 60000;
    }

    @Override
    public int getReadTimeout() {
        return 60000;
    }
}
