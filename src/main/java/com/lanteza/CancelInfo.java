/*
 * Gson model for a cancel payload: a message, a cancelAt token and the list of challenge choices.
 * A field that is missing from the JSON stays null.
 */
package com.lanteza;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CancelInfo {

    @SerializedName("message")
    private String message;

    @SerializedName("cancelAt")
    private TokenInfo cancelAt;

    @SerializedName("methods")
    private ArrayList<ChallengeChoice> methods;

    public ArrayList<ChallengeChoice> getMethods(){
        return methods;
    }

    public TokenInfo getCancelAt(){
        return cancelAt;
    }

    public String getMessage(){
        return message;
    }
}
