package com.lanteza;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * OkHttp interceptor that delegates request processing to {@link NetworkChecker}.
 *
 * @see Interceptor
 * @see NetworkChecker
 */
public final class AuthInterceptor implements Interceptor {

    /**
     * Token passed to {@link NetworkChecker} with every intercepted request.
     */
    private final String authToken;

    /**
     * Constructs a new {@link AuthInterceptor} with the specified authentication token.
     *
     * @param authToken The authentication token for request authorization.
     */
    public AuthInterceptor(String authToken) {
        this.authToken = authToken;
    }

    /**
     * Intercepts an HTTP request, processing it using {@link NetworkChecker}.
     *
     * @param chain The {@link Chain} representing the HTTP request chain.
     * @return The {@link Response} after processing.
     * @throws IOException If an I/O error occurs during interception.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        return NetworkChecker.proceedRequest(this.authToken, chain);
    }
}
