/*
 * Answers resource lookups from a ResourceOverrides set first and falls back to the superclass
 * whenever the override lookup yields null. The overrides come from ResourceOverrides.getInstance
 * at construction and can be replaced through setOverrides; with null overrides every getter
 * returns the superclass result unchanged. Drawables are tried by id and then by resource entry
 * name, override strings pass through substitute, and obtainAttributes wraps attribute arrays so
 * they carry the same overrides.
 */
package com.lanteza;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.R$1;

public class OverridingResources extends PrefResources {
    private static final String TAG2 = OverridingResources.class.getName();

    private ResourceOverrides overrides;

    /**
     * The base is built from the given resources' assets, display metrics and configuration, so
     * values without an override match those resources.
     */
    public OverridingResources(Resources resources, Context context) {
        super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration(), context);

        overrides = ResourceOverrides.getInstance(context);
    }

    // Looks up an override drawable by id first, then by resource entry name.
    private final Drawable loadOverrideDrawable(int id) {
        Drawable d = null;
        String name = null;

        try {
            name = super.getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            // When the id has no entry name, name stays null, no override is tried, and
            // getDrawable falls back to the superclass, which may itself throw NotFoundException.
            StringDecoder.copyValueOf("", 95);
        }

        if (name != null && overrides != null) {

            // Lookup runs in three tiers, exact id, then findDrawable by name, then loadDrawable
            // by name, and the first non-null drawable wins.
            d = overrides.getDrawable(id);

            if (d == null) {
                d = overrides.findDrawable(name, this);
            }

            if (d == null) {
                d = overrides.loadDrawable(name, this);
            }
        }

        return d;
    }

    @Override
    public boolean getBoolean(int id) throws NotFoundException {
        Boolean o = (overrides != null) ? overrides.getBoolean(id) : null;

        return (o == null) ? super.getBoolean(id) : o.booleanValue();
    }

    @Override
    public int getColor(int id) throws NotFoundException {
        Integer o = (overrides != null) ? overrides.getColor(id) : null;

        return (o == null) ? super.getColor(id) : o.intValue();
    }

    @Override
    public int getColor(int id, Theme theme) throws NotFoundException {
        Integer o = (overrides != null) ? overrides.getColor(id) : null;

        return (o == null) ? super.getColor(id, theme) : o.intValue();
    }

    @Override
    public Drawable getDrawable(int id) throws NotFoundException {
        Drawable d = loadOverrideDrawable(id);

        return (d == null) ? super.getDrawable(id) : d;
    }

    @Override
    public Drawable getDrawable(int id, Theme theme) throws NotFoundException {
        Drawable d = loadOverrideDrawable(id);

        return (d == null) ? super.getDrawable(id, theme) : d;
    }

    @Override
    public int getInteger(int id) throws NotFoundException {
        Integer o = (overrides != null) ? overrides.getInteger(id) : null;

        return (o == null) ? super.getInteger(id) : o.intValue();
    }

    @Override
    public String getString(int id) throws NotFoundException {
        String s = (overrides != null) ? overrides.getString(id) : null;

        if (s != null) {
            // Only override strings go through substitute; a superclass string is returned exactly
            // as super.getString gives it.
            s = super.substitute(s);
        }

        return (s == null) ? super.getString(id) : s;
    }

    @Override
    public CharSequence getText(int id) throws NotFoundException {
        // Unlike getString, override text here is returned without substitute.
        CharSequence s = (overrides != null) ? overrides.getString(id) : null;

        return (s == null) ? super.getText(id) : s;
    }

    @Override
    public CharSequence getText(int id, CharSequence def) {
        CharSequence s = (overrides != null) ? overrides.getString(id) : null;

        return (s == null) ? super.getText(id, def) : s;
    }

    public void setOverrides(ResourceOverrides overrides) {
        // Passing null turns off overrides for every later lookup.
        this. overrides = overrides;
    }

    @Override
    public TypedArray obtainAttributes(AttributeSet set, int[] attrs) {
        TypedArray a = super.obtainAttributes(set, attrs);

        // An array that is already a PrefTypedArray is returned as is, so it is never wrapped
        // twice.
        if (a instanceof PrefTypedArray) {
            return a;
        }

        try {
            PrefTypedArray typedArray = new PrefTypedArray(this);
            typedArray.attach(a, overrides);
            return typedArray;
        } catch (Exception e) {
            // If wrapping or attaching throws, the plain superclass array is returned, so
            // attributes still resolve but without overrides.
            new StringBuilder().append(R$1.startsWith(51, "")).append(e.getMessage()).toString();
        }

        return a;
    }
}
