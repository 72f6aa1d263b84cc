package com.lanteza;

import android.content.Context;

import androidx.constraintlayout.widget.R$1;

import com.google.inject.Inject;

import java.util.HashMap;

/**
 * Forwards every call to a {@link SettingsHelper}, returning a default value when it fails.
 */
public class SecureStorage {
    public SettingsHelper delegate;
    public static String sharedKey;

    static {
        try {
            sharedKey = R$1.startsWith(3, "");
        } catch (AppRuntimeFailureE e) {

        }
    }

    /**
     * Constructs a new {@link SecureStorage} instance.
     *
     * @param delegate the object that the calls are forwarded to.
     */
    @Inject
    public SecureStorage(SettingsHelper delegate) {
        this.delegate = delegate;
    }

    /**
     * Passes the context to the delegate.
     *
     * @param context the context to use.
     */
    public void init(Context context) {
        try {
            delegate.setContext(context);
        } catch (AppRuntimeFailureE e) {

        }
    }

    /**
     * @return the delegate's context, or null if it fails.
     */
    public Context getContext() {
        try {
            return delegate.getContext();
        } catch (AppRuntimeFailureE e) {

        }

        return null;
    }

    public boolean contains(String key) {
        try {
            return delegate.getBooleanResource(key);
        } catch (AppRuntimeFailureE e) {

        }

        return false;
    }

    public String getRaw(String key) {
        try {
            return delegate.getString(key);
        } catch (AppRuntimeFailureE e) {

        }

        return null;
    }

    public String getText(String key) {
        try {
            return delegate.getStringResource(key);
        } catch (AppRuntimeFailureE e) {

        }

        return null;
    }

    public String getValue(String key) {
        try {
            return delegate.getStoredValue(key);
        } catch (AppRuntimeFailureE e) {

        }

        return null;
    }

    public void putRaw(String key, String value) {
        try {
            delegate.storeString(key, value);
        } catch (AppRuntimeFailureE e) {

        }
    }

    public void setText(String key, String value) {
        try {
            delegate.initialize(key, value);
        } catch (AppRuntimeFailureE e) {

        }
    }

    public int getCount(String key) {
        try {
            return delegate.getIntegerResource(key);
        } catch (AppRuntimeFailureE e) {

        }

        return 0;
    }

    public String[] getAll(String[] items) {
        try {
            return delegate.getStrings(items);
        } catch (AppRuntimeFailureE e) {

        }

        return null;
    }

    public String getFlag(String key, boolean strictMode) {
        try {
            return delegate.readString(key, strictMode);
        } catch (AppRuntimeFailureE e) {

        }

        return null;
    }

    public HashMap<String, String> getMap(String[] items) {
        try {
            return delegate.getStringMap(items);
        } catch (AppRuntimeFailureE e) {

        }

        return null;
    }

    public boolean setIfAbsent(String key, String value, boolean setTf) {
        try {
            return delegate.writeString(key, value, setTf);
        } catch (AppRuntimeFailureE e) {

        }

        return false;
    }

    public boolean equalsValue(String key, String value) {
        try {
            return delegate.setString(key, value);
        } catch (AppRuntimeFailureE e) {

        }

        return false;
    }

    public boolean getBool(String key, boolean value) {
        try {
            return delegate.setBoolean(key, value);
        } catch (AppRuntimeFailureE e) {

        }

        return false;
    }

    public boolean hasKey(String key) {
        try {
            return delegate.removeKey(key);
        } catch (AppRuntimeFailureE e) {

        }

        return false;
    }

    public Object getObject(String key) {
        try {
            return delegate.getResourceValue(key);
        } catch (AppRuntimeFailureE e) {

        }

        return null;
    }
}
