/*
 * Extends Resources so that getString(int) runs each string through substitute. substitute
 * replaces matches of a pattern with other string resources. A caller-set SubstitutionResolver
 * turns each match into a key and the key into a resource id; until one is set, strings pass
 * through unchanged.
 */
package com.lanteza;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Placeholder-substituting wrapper over android.content.res.Resources; applied to string lookups
 * before they reach the framework resource accessors.
 */
public class ResourceWrapper extends Resources {
    private SubstitutionResolver substitutionResolver;
    /**
     * The initial pattern is read from the base Resources. Field initializers run after the super
     * constructor, so this lookup sees a ready Resources object.
     */
    private String substitutionPattern = super.getString(nz.co.lorvario.toolkit.R.string.promptSubstitutionPattern);

    public ResourceWrapper(AssetManager assets, DisplayMetrics metrics, Configuration config) {
        super(assets, metrics, config);
    }

    /**
     * extractKey maps a match to a key, or null to skip it; resolveResourceId maps a key to a
     * string resource id, or 0 to skip it.
     */
    public interface SubstitutionResolver {
        String extractKey(Matcher matcher);

        int resolveResourceId(String key);
    }

    @Override
    public String getString(int id) throws NotFoundException {
        String base = super.getString(id);
        return substitute(base);
    }

    public String substitute(String template) {
        if (substitutionResolver == null || substitutionPattern == null) return template;
        // Compiled again on every call, so a pattern set later takes effect on the next lookup.
        Matcher matcher = Pattern.compile(substitutionPattern).matcher(template);
        while (matcher.find()) {
            String key = substitutionResolver.extractKey(matcher);
            if (key != null) {
                int id = substitutionResolver.resolveResourceId(key);
                // Id 0 means no resource, and the match is left in place.
                if (id != 0) {
                    // Goes through the overriding getString, so the inserted value is itself
                    // substituted before insertion.
                    String value = getString(id);
                    if (value != null) {
                        // quoteReplacement keeps $ and \ in the value literal. The reset makes the
                        // scan start again from the beginning of the new string.
                        template = matcher.replaceFirst(Matcher.quoteReplacement(value));
                        matcher.reset(template);
                    }
                }
            }
        }
        return template;
    }

    public void setSubstitutionResolver(SubstitutionResolver resolver) {
        try {
            this.substitutionResolver = resolver;
        } catch (ResourceLookupException e) {
        }
    }

    public void setSubstitutionPattern(String pattern) {
        try {
            this.substitutionPattern = pattern;
        } catch (ResourceLookupException e) {
        }
    }
}
