/*
 * Service contract whose single operation sends the device id as a named parameter, with errors
 * routed to SharedErrorsLoader.
 */
package com.lanteza;

public interface FastBalancesApi {
    public static final String FAST_BALANCES_PATH = "/api/FastBalances";
    public static final String FAST_BALANCES_PATH_ALT = "/api/FastBalances";

    @ErrorHandlerTarget(handler = SharedErrorsLoader.class)
    @ServiceOperation(name = FAST_BALANCES_PATH)
    void fetchFastBalances(@NamedParam(name = "deviceId") String deviceId);
}
