/*
 * Abstract base that requires every subclass to supply a name through getName.
 */
package com.lanteza;

public abstract class NamedItem {
    public abstract String getName();
}
