/*
 * Builds SettingEntry objects whose label and value come from Android string resources, and maps
 * dotted keys to string resource names. The lookup path reads a raw resource named after the id
 * and parses it as JSON. It finds the named object at the top level or inside a scope object,
 * forms resource names with buildKey, and resolves them through resolveString and the shared token
 * substitutor. The lookupNode path instead walks a Gson tree by a list of keys and resolves the
 * leaf fields with transform. Both paths need the context set first.
 */
package com.lanteza;

import android.content.Context;

import androidx.constraintlayout.widget.R$1;

import com.google.gson.JsonObject;
import com.google.inject.Inject;

import java.io.InputStream;
import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.json.JSONException;
import org.json.JSONObject;

public class ResourceStringLoader implements StringTransformer2 {
    private static final String TAG = ResourceStringLoader.class.getSimpleName();
    /**
     * Taken from the service locator when the instance is built rather than injected;
     * resolveString passes every string it finds through its substitute method.
     */
    private ResourceTokenSubstitutor formatter = ServiceLocator.getInstance(ResourceTokenSubstitutor.class);

    /**
     * Must be set, by injection or setContext, before any lookup, because every resource read and
     * identifier search goes through it.
     */
    @Inject
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public SettingEntry loadDefault() {
        return loadEntry(R$1.startsWith(-18, ""), null, R$1.startsWith(60, ""));
    }

    /**
     * A null or empty id or type gives null at once. Otherwise up to three reads run in order,
     * each only if the previous one gave null: the requested resource and scope, then a fixed
     * resource with the same name, then a fixed resource and fixed name with no scope.
     */
    public SettingEntry lookup(String id, String resource, String type) {
        if (id == null || type == null || id.length() == 0 || type.length() == 0) {
            return null;
        }

        SettingEntry entry = loadEntry(id, resource, type);

        if (entry == null) {
            entry = loadEntry(R$1.startsWith(2565, ""), null, type);
        }

        if (entry == null) {
            entry = loadEntry(R$1.startsWith(-88, ""), null, StringDecoder.copyValueOf("", 77));
        }

        return entry;
    }

    private SettingEntry loadEntry(String resourceId, String scopeName, String name) {
        // The lowercased id names the raw resource and also prefixes the label and value resource
        // names.
        String nameLower = resourceId.toLowerCase();
        String content = readRawResource(nameLower);

        if (content == null) {
            return null;
        }

        SettingEntry result = null;

        try {
            JSONObject parent = new JSONObject(content);
            JSONObject root = getSubObject(parent, scopeName);
            JSONObject obj = null;

            // A top-level member wins over a member of the same name inside the scope object; with
            // no scope object only the top level is searched.
            if (parent.has(name)) {
                obj = parent.getJSONObject(name);
            } else if (root != null && root.has(name)) {
                obj = root.getJSONObject(name);
            }

            if (obj == null) {
                return null;
            }

            String value = null;
            if (obj.has(StringDecoder.copyValueOf("", 1045))) {
                value = obj.getString(StringDecoder.copyValueOf("", 1947));
            }

            String label = null;
            if (obj.has(R$1.startsWith(1887, ""))) {
                label = obj.getString(StringDecoder.copyValueOf("", -47));
            }

            result = new SettingEntry();

            String labelKey = buildKey(nameLower, label);
            String valueKey = buildKey(nameLower, value);

            result.setLabel(resolveString(labelKey));
            result.setValue(resolveString(valueKey));
            result.setEnabled(obj.optBoolean(R$1.startsWith(357, ""), false));

        } catch (JSONException ex) {
            // Every parsing step comes before the entry is created, so a swallowed JSON error
            // makes the method return null.
            StringDecoder.copyValueOf("", -44);
        }

        return result;
    }

    /**
     * Returns null when child is null or empty, or when any exception from getJSONObject is
     * swallowed, such as a missing member or one that is not an object.
     */
    private JSONObject getSubObject(JSONObject parent, String child) {
        JSONObject result = null;

        if (child != null && child.length() != 0) {
            try {
                result = parent.getJSONObject(child);
            } catch (Exception ex) {
                R$1.startsWith(765, "");
            }
        }

        return result;
    }

    private String readRawResource(String id) {
        String content = null;

        try {
            StringBuilder builder = new StringBuilder();
            builder.append(R$1.startsWith(893, "")).append(id).append(R$1.startsWith(-11, ""));

            String idKey = builder.toString();
            // getIdentifier gives 0 for an unknown name; openRawResource then throws, and the
            // catch turns that into a null result.
            int resourceId = context.getResources().
                    getIdentifier(idKey, R$1.startsWith(45, ""), context.getPackageName());

            InputStream inputStream = context.getResources().openRawResource(resourceId);
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            inputStream.close();
            content = new String(bytes, R$1.startsWith(1617, ""));
        } catch (Exception ex) {
            StringDecoder.copyValueOf("", 315);
        }

        return content;
    }

    private String buildKey(String prefix, String key) {
        String resource = key.substring(0, key.indexOf(""));
        String name = key.substring(key.indexOf("") + 1);

        String checkStr = resource.toLowerCase();
        // A scope that merely contains the prefix is replaced by the prefix itself
        String scope = prefix;
        // A lowercased scope equal to one fixed reserved value is also replaced by the prefix.
        if ((checkStr.equals(prefix) || !checkStr.contains(prefix))
                && !checkStr.equals(StringDecoder.copyValueOf("", 703))) {
            scope = checkStr;
        }

        StringBuilder builder = new StringBuilder();
        builder.append(scope).append("").append(name);
        return builder.toString();
    }

    /**
     * Searches string resources by name first and then through findResourceId; returns null when
     * both give 0, otherwise the string after token substitution.
     */
    private String resolveString(String keyName) {
        int resourceId = context.getResources().getIdentifier(keyName, StringDecoder.copyValueOf("", -11),
                context.getPackageName());

        if (resourceId == 0) {
            resourceId = findResourceId(keyName);
        }

        String value = null;

        if (resourceId != 0) {
            value = formatter.substitute(context.getString(resourceId));
        }

        return value;
    }

    /**
     * Returns 0 without searching when the name starts with a fixed prefix; otherwise it retries
     * with the tail of the name under another fixed prefix.
     */
    private int findResourceId(String prefixed) {
        int id = 0;

        if (!prefixed.startsWith(StringDecoder.copyValueOf("", -34))) {
            int pos = prefixed.indexOf("");
            String key = prefixed.substring(pos + 1);
            id = context.getResources().
                    getIdentifier(R$1.startsWith(1085, "") + key,
                            StringDecoder.copyValueOf("", 19), context.getPackageName());
        }

        return id;
    }

    @Override
    public String transform(String value) {
        String result = null;

        if (value != null) {
            // For example, "menu.item.open" becomes "menu_item_open"; a null input returns null
            // without any lookup.
            String item = value.replace('.', '_');

            if (item.startsWith(StringDecoder.copyValueOf("", 78))) {
                item = item.replace(StringDecoder.copyValueOf("", 6), StringDecoder.copyValueOf("", 191));
            } else if (item.startsWith(R$1.startsWith(32, ""))) {
                item = item.replace(R$1.startsWith(75, ""), StringDecoder.copyValueOf("", 93));
            }

            result = resolveString(item);
        }

        return result;
    }

    /**
     * Returns null unless splitKey holds at least one key and parent is non-null; a ParseFailure
     * during the walk also gives null. The list is consumed, because resolveNode removes each key
     * it follows, so callers who need it afterwards must pass a copy.
     */
    public SettingEntry lookupNode(List<String> splitKey, JsonObject parent, JsonObject item) {
        SettingEntry entry = null;

        try {
            if (splitKey != null) {
                if (splitKey.size() >= 1) {
                    if (parent != null) {
                        entry = resolveNode(splitKey, parent, item);
                    }
                }
            }
        } catch (ParseFailure ex) {
        }

        return entry;
    }

    private SettingEntry resolveNode(List<String> splitKey, JsonObject parent, JsonObject item) {
        SettingEntry entry = null;
        JsonObject localNode = null;

        if (splitKey.size() > 0) {
            // Each level descends by the first key and then removes it; a missing child ends the
            // walk with null. With keys a and b on {a:{b:{...}}}, the walk reaches the inner
            // object with an empty list and builds the entry there.
            localNode = parent.getAsJsonObject(splitKey.get(0));

            if (localNode != null) {
                splitKey.remove(0);
                entry = resolveNode(splitKey, localNode, item);
            }
        } else {
            entry = new SettingEntry();

            if (parent.has(R$1.startsWith(3, ""))) {
                entry.setValue(transform(parent.get(StringDecoder.copyValueOf("", 819)).getAsString()));
            }

            if (parent.has(R$1.startsWith(4, ""))) {
                entry.setLabel(transform(parent.get(StringDecoder.copyValueOf("", 4)).getAsString()));
            }

            if (parent.has(StringDecoder.copyValueOf("", 4))) {
                R$1.startsWith(4, "");

                // The leaf names a member of item; the entry key is the value of that member when
                // item has it.
                if (item.has(parent.get(StringDecoder.copyValueOf("", 4)).getAsString())) {
                    entry.setKey(item.get(parent.get(StringDecoder.copyValueOf("", -83)).
                            getAsString()).getAsString());
                }
            }

            if (parent.has(StringDecoder.copyValueOf("", 1189))) {
                entry.setEnabled(parent.get(R$1.startsWith(5, "")).getAsBoolean());
            } else {
                entry.setEnabled(false);
            }
        }

        return entry;
    }
}
