package com.lanteza;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Abstract class for providing application resources and translations.
 * <p>
 * Serves as a singleton for resource retrieval. Provides access to {@link Context} for resource
 * operations and singleton access via {@link #getInstance()}.
 */
public abstract class ResourceProvider {
    /**
     * Singleton instance of {@link ResourceProvider} for global access.
     */
    private static ResourceProvider instance;

    /**
     * Application {@link Context} used for resource operations.
     */
    public Context context;

    /**
     * Constructs a new {@link ResourceProvider} with the specified context and sets itself as the singleton instance.
     *
     * @param context The application context for resource operations.
     */
    public ResourceProvider(Context context) {
        instance = this;
        this.context = context;
    }

    /**
     * Returns the singleton instance of {@link ResourceProvider}.
     *
     * @return The singleton {@link ResourceProvider} instance.
     */
    public static ResourceProvider getInstance() {
        return instance;
    }

    /**
     * Returns the application {@link Context} associated with this provider.
     *
     * @return The {@link Context} used for resource operations.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Translates a key to a localized string.
     *
     * @param key The resource key or identifier to translate.
     * @return The translated string.
     */
    public abstract String translate(String key);

    /**
     * Loads a {@link Drawable} for a given resource.
     *
     * @param resource The resource identifier for the drawable.
     * @return The {@link Drawable} object.
     */
    public abstract Drawable loadDrawable(String resource);
}
