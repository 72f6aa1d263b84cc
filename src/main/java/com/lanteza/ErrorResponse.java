package com.lanteza;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("code")
    private int code;

    /**
     * Gets the message.
     *
     * @return Value for message.
     */
    public String getMessage(){
        return message;
    }

    /**
     * Gets the code.
     *
     * @return Value for code.
     */
    public int getCode(){
        return code;
    }
}
