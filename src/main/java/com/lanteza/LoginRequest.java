/*
 * Gson request body carrying a login name and password under the JSON keys loginName and password.
 */
package com.lanteza;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    @SerializedName("loginName")
    private String loginName;
    @SerializedName("password")
    private String password;

    public LoginRequest(String loginName, String password) {
        this.loginName = loginName;
        this.password = password;
    }

}
