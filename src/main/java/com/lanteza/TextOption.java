/*
 * Serializable option holding an id and a text, which Gson maps from the JSON keys "id" and
 * "text".
 */
package com.lanteza;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TextOption implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("text")
    public String text;

    public String getText() {
        return text;
    }

    public String getId() {
        return id;
    }
}
