/*
 * Mutable holder for a section: a text, a label and two lists of string pairs that start empty and
 * are never null.
 */
package com.lanteza;

import java.util.ArrayList;

public class SectionData {
    public final ArrayList<StringPair> primaryItems;
    public final ArrayList<StringPair> secondaryItems;
    public String text;
    public String label;

    public SectionData() {
        primaryItems = new ArrayList<>();
        secondaryItems = new ArrayList<>();
    }
}
