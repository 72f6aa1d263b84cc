/*
 * Reads app settings and version details through one SecureStorage instance. Text values come from
 * getText, integers from getCount and booleans from contains. The getters that take a caller's key
 * catch NetworkException3 and fall back to null, false or 0. The fixed-key getters build their
 * keys at run time through R$1.startsWith or StringDecoder.copyValueOf and let exceptions
 * propagate.
 */
package com.lanteza;

import android.content.pm.PackageManager;

import androidx.constraintlayout.widget.R$1;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class AppPreferences {

    private SecureStorage preferences;

    /**
     * The storage is looked up from ServiceLocator once, here; every getter afterwards uses that
     * same instance.
     */
    public AppPreferences() {
        preferences = ServiceLocator.get(SecureStorage.class);
    }

    public String getAppVersion() {
        try {
            // Both the name and the code come from the PackageInfo for the app's own package name.
            // A NameNotFoundException is printed and the method returns an empty string.
            PackageManager packageManager = preferences.getContext().getPackageManager();
            String packageName = preferences.getContext().getPackageName();

            String version = packageManager.getPackageInfo(packageName, 0).versionName;
            packageManager = preferences.getContext().getPackageManager();
            packageName = preferences.getContext().getPackageName();
            int versionCode = packageManager.getPackageInfo(packageName, 0).versionCode;

            // The format string is produced at run time and receives the version name first, then
            // the integer version code.
            return String.format(R$1.startsWith(67, ""), version, versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getDefaultString() {
        return preferences.getText(R$1.startsWith(4, ""));
    }

    public String getStringFor(String key) {
        try {
            return preferences.getText(key);
        } catch (NetworkException3 e) {
            return null;
        }
    }

    public int getIntCounter() {
        return preferences.getCount(R$1.startsWith(6, ""));
    }

    /**
     * A false result from contains and a NetworkException3 both end as false, so a caller cannot
     * tell the two apart.
     */
    public boolean getBooleanFor(String key) {
        try {
            return preferences.contains(key);
        } catch (NetworkException3 e) {
            return false;
        }
    }

    public int getDefaultInt() {
        return preferences.getCount(StringDecoder.copyValueOf("", 21 * 25));
    }

    /**
     * The key is prefix followed directly by suffix with no separator; for example "user" and "42"
     * give "user42".
     */
    public String getPrefixedString(String prefix, String suffix) {
        return preferences.getText(prefix + "" + suffix);
    }

    public boolean getDefaultBoolean() {
        return preferences.contains(StringDecoder.copyValueOf("", 5*15));
    }

    /**
     * A NetworkException3 yields 0, which looks the same as a stored count of 0.
     */
    public int getIntValueFor(String key) {
        try {
            return preferences.getCount(key);
        } catch (NetworkException3 e) {
            return 0;
        }
    }

    public int getIntValue() {
        return preferences.getCount(R$1.startsWith(4, ""));
    }

    public String getString(String suffix) {
        try {
            return preferences.getText(suffix);
        } catch (NetworkException3 e) {
            return null;
        }
    }

    public boolean getFlagValue() {
        return preferences.contains(R$1.startsWith(161, ""));
    }

    public boolean getEnabledFlag() {
        return preferences.contains(R$1.startsWith(103, ""));
    }

    public boolean getSecondaryFlag() {
        return preferences.contains(R$1.startsWith(671, ""));
    }
}
