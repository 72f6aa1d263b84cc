package com.lanteza;

import com.google.gson.annotations.SerializedName;

/**
 * The login reply: the session values of AuthResponse and, in an error reply's body, the
 * message to show.
 */
public class SessionSettings extends AuthResponse {

    @SerializedName("errorMessage")
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
