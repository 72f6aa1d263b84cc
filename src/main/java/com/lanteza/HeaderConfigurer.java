/*
 * Contract for adding headers to an OkHttp Request.Builder; its string fields are implicitly
 * public static final header names.
 */
package com.lanteza;

import okhttp3.Request;

/**
 * Adds headers to outgoing requests.
 */
public interface HeaderConfigurer {
    String contentType = "Content-Type";
    String authorization = "Authorization";
    String accept = "Accept";
    String cacheControl = "Cache-Control";

    void applyHeaders(Request.Builder builder);
}
