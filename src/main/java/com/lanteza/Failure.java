package com.lanteza;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Failure implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("number")
    private String number;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public void setName(String name) {
        try {
            this.name = name;
        } catch (NameException e) {

        }
    }
}
