/*
 * Holds fixed build values: the debuggable flag, version code and name, application id, flavor and
 * build type. As compile-time constants they are inlined into callers.
 */
package com.lanteza;

/**
 * This static class encapsulates common application-specific configuration constants.
 */
public final class AppConstants {

    public static final boolean debuggable = false;

    public static final int versionCode = 1;

    public static final String applicationId = "com.fiserv.biometrics";

    public static final String versionName = "1.0";

    public static final String flavor = "";
    public static final String buildType = "release";
}
