package com.lanteza;

public interface FastBalancesApi {
    public static final String FAST_BALANCES_PATH = "/api/FastBalances";
    public static final String FAST_BALANCES_PATH_ALT = "/api/FastBalances";

    @ErrorMapping(loader = SharedErrorsLoader.class)
    @Endpoint(path = FAST_BALANCES_PATH)
    void fetchFastBalances(@QueryParam(name = "deviceId") String deviceId);
}
