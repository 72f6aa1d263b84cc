/*
 * Mutable pair of two strings held in public fields.
 */
package com.lanteza;

public class StringPair {

    public String first;

    public String second;

    public StringPair(String f,String s) {
        this.first = f;
        this.second = s;
    }
}
