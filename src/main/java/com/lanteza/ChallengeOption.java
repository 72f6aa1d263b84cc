/*
 * Serializable answer choice that Gson fills from the "id" and "text" JSON fields.
 */
package com.lanteza;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ChallengeOption implements Serializable {
    /**
     * Both fields stay null when the JSON lacks them.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }

    public String getId() {
        return id;
    }
}
