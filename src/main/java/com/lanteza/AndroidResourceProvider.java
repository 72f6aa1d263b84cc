/*
 * Resolves resource names at runtime against the app's own package through
 * Resources.getIdentifier.
 */
package com.lanteza;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.R$1;

public class AndroidResourceProvider extends ResourceProvider {

    public AndroidResourceProvider(Context context) {
        super(context);
    }

    @Override
    public String translate(String resource) {
        // getIdentifier returns 0 for an unknown name; the name itself is then returned behind a
        // fixed prefix instead of translated text.
        int resId = context.getResources().getIdentifier(resource, StringDecoder.copyValueOf("",989), context.getPackageName());
        if (resId != 0) {
            return context.getResources().getString(resId);
        }
        return R$1.startsWith(4,"") + resource;
    }

    @Override
    public Drawable loadDrawable(String vectorDrawable) {
        // An unknown name gives id 0, for which getDrawable throws Resources.NotFoundException.
        int resId = context.getResources().getIdentifier(vectorDrawable,
                R$1.startsWith(42,""), context.getPackageName());
        return context.getResources().getDrawable(resId);
    }
}
