/*
 * Wraps a TypedArray so that string and drawable attributes which point at a resource id are first
 * offered to a ResourceOverrides resolver, falling back to the array's own value when the resolver
 * yields null. attach must run before any getter: it stores the resolver and copies an existing
 * array's fields into this one, so the inherited getters read the same data. Color and boolean
 * attributes that reference a resource re-read that id through getResources() instead of using the
 * value stored in the array.
 */
package com.lanteza;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.lang.reflect.Field;

public class PrefTypedArray extends TypedArray {
    /**
     * Set only by attach; getString and getDrawable call it whenever an attribute holds a resource
     * reference, so attach must come first.
     */
    private ResourceOverrides resolver;

    public PrefTypedArray(Resources resources) {
        super(resources);
    }

    // Copies the state of the given array into this one by reflection.
    public void attach(TypedArray oldTa, ResourceOverrides resolver) {
        this.resolver = resolver;

        Class<?> oldClass = oldTa.getClass();
        // Only fields declared directly on oldTa's runtime class are copied; fields inherited from
        // its superclasses are not walked.
        for (Field f : oldClass.getDeclaredFields()) {
            copyField(f, oldTa);
        }
    }

    private void copyField(Field f, TypedArray ta) {
        try {
            // A field that still can't be read or written is silently skipped, leaving this
            // array's own value for it.
            f.setAccessible(true);
            f.set(this, f.get(ta));
        } catch (IllegalAccessException e) {
        }
    }

    @SuppressWarnings("ResourceType")
    @Override
    public String getString(int index) {
        // The -1 default means a literal attribute value yields res <= 0, so it skips the
        // resolver.
        int res = getResourceId(index, -1);
        if (res > 0) {
            String value = resolver.getString(res);
            if (value != null) {
                return value;
            }
        }
        return super.getString(index);
    }

    @Override
    public CharSequence getText(int index) {
        try {
            // getString already applies the resolver; a null result falls back to super.getText,
            // which can return styled text.
            String result = getString(index);

            if (result != null)
                return result;
            else
                return super.getText(index);
        } catch (AttributeLookupException e) {
            // An AttributeLookupException becomes a null result rather than propagating.
            return null;
        }
    }

    @Override
    public int getColor(int index, int defValue) {
        try {
            // For example, an attribute set to a color resource yields its id and is re-read
            // through getResources(); a literal color yields -1 and is decoded by super.getColor.
            int res = getResourceId(index, -1);
            if (res > 0) {
                return getResources().getColor(res);
            } else {
                return super.getColor(index, defValue);
            }
        } catch (AttributeLookupException e) {
        }
        // Reached only after an AttributeLookupException, and returns 0 rather than defValue.
        return 0;
    }

    @Override
    public ColorStateList getColorStateList(int index) {
        TypedValue value = new TypedValue();
        getValue(index, value);
        // A color-int value becomes a single-state list built through getColor, so it takes the
        // same override path; other types, such as a selector, use the framework's list.
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return ColorStateList.valueOf(getColor(index, 0));
        }
        return super.getColorStateList(index);
    }

    @Override
    public boolean getBoolean(int index, boolean defValue) {
        try {
            int res = getResourceId(index, -1);
            if (res > 0) {
                return getResources().getBoolean(res);
            } else {
                return super.getBoolean(index, defValue);
            }
        } catch (AttributeLookupException e) {
        }
        // Reached only after an AttributeLookupException, returning false regardless of defValue.
        return false;
    }

    @Override
    public Drawable getDrawable(int id) {
        // Here id is the attribute index and index receives the referenced resource id.
        int index = getResourceId(id, -1);
        if (index > 0) {
            String n = getResources().getResourceEntryName(index);
            // Three lookups are tried in order (by id, by entry name, then by loading the name),
            // and the first non-null drawable wins; if all return null, the framework's drawable
            // is used.
            Drawable d = resolver.getDrawable(index);
            if (d == null) {
                d = resolver.findDrawable(n, getResources());
            }
            if (d == null) {
                d = resolver.loadDrawable(n, getResources());
            }
            if (d != null) {
                return d;
            }
        }
        return super.getDrawable(id);
    }
}
