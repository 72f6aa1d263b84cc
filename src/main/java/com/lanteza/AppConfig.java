/*
 * Constants for the release build of the prodMisnap flavor, with debugging off; the two Boolean
 * flags are boxed objects, not compile-time constants.
 */
package com.lanteza;

public final class AppConfig {
    public static final String APP_ID = "com.example.mobile";
    public static final String ENVIRONMENT  = "prod";
    public static final String PROVIDER  = "misnap";
    public static final boolean DEBUG_ENABLED  = false;
    public static final String VERSION_NAME  = "19.1.8";
    public static final int VERSION_CODE  = 12;
    public static final String FLAVOR_NAME  = "prodMisnap";
    public static final String BUILD_TYPE  = "release";
	public static final Boolean TRUE_FLAG = true;
	public static final Boolean ACTIVE_FLAG = true;
}
