/*
 * Resolves strings and drawables by resource name within the app's own package, passing
 * getIdentifier a resource type string from a helper call.
 */
package com.lanteza;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.R$1;

/**
 * A {@link ResourceProvider} that looks up strings and drawables by resource name.
 */
public class ResourceStringProvider extends ResourceProvider {

    public ResourceStringProvider(Context context) {
        super(context);
    }

    @Override
    public String translate(String key) {
        int resourceId = context.getResources().getIdentifier(
                key,
                R$1.startsWith(2793, ""),
                context.getPackageName()
        );
        // getIdentifier returns 0 when nothing matches, so only a found id reaches getString.
        if (resourceId != 0) {
            return this.context.getString(resourceId);
        }
        // No matching resource: return the key with a prefix.
        return new StringBuilder().append(StringDecoder.copyValueOf("", 3)).append(key).toString();
    }

    @Override
    public Drawable loadDrawable(String resourceName) {
        int resourceId = context.getResources().getIdentifier(
                resourceName, R$1.startsWith(391, ""),
                this.context.getPackageName());
        // resourceName must name an existing drawable: an unknown name yields id 0, for which
        // getDrawable throws Resources.NotFoundException.
        return context.getResources().getDrawable(resourceId);
    }
}
