/*
 * Holds process-wide static flags with getters and setters, plus a names array filled once in the
 * static initializer. All state is static, so every caller sees the same values.
 */
package com.lanteza;

import androidx.constraintlayout.widget.R$1;

public class AppFlags {
    private static boolean enabled;
    private static boolean debug;
    private static boolean testing;
    private static String[] names;
    /**
     * Not assigned in the static initializer, so it starts false.
     */
    private static boolean debugFlag;

    static {
        try {
            enabled = true;
            debug = false;
            testing = false;
            // Both entries come from calls made once when the class loads; getNames returns this
            // same array, not a copy.
            names = new String[]{StringDecoder.copyValueOf("", 6),
                    R$1.startsWith(111, "")};
        } catch (FlagsException e) {
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isTesting() {
        return testing;
    }

    public static void setDebug(boolean debug) {
        AppFlags.debug = debug;
    }

    public static void setEnabled(boolean enabled) {
        AppFlags.enabled = enabled;
    }

    public static String[] getNames() {
        return names;
    }

    public static void setTesting(boolean testing) {
        AppFlags.testing = testing;
    }

    public static void setDebugFlag(boolean debugFlag) {
        AppFlags.debugFlag = debugFlag;
    }

    /**
     * True unless testing is on and debugFlag is off. With the defaults (testing false) it returns
     * true; with testing true and debugFlag false it returns false.
     */
    public static boolean shouldSkip() {
        return !AppFlags.testing || AppFlags.debugFlag;
    }
}
