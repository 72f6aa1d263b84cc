/*
 * Declares a nested Widget interface with no methods, so it works purely as a type.
 */
package com.lanteza;

public class WidgetTypes {

    public interface Widget {
    }
}
