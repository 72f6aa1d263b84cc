/*
 * Static entry points that accept a widget plus an enabled state, a title or a hint; their bodies
 * perform no work.
 */
package com.lanteza;

public abstract class WidgetBinder {
    public static void setEnabledState(WidgetTypes.Widget widget, boolean state) {}

    public static void setTitle(WidgetTypes.Widget widget, String text) {}

    public static void setTitleAndHint(WidgetTypes.Widget widget, String hint, String titleText) {

    }
}
