/*
 * Turns the JSON object stored under a key into a flat map from key to string value. flatten
 * checks its inputs and that the key holds an object, then flattenInto walks that object's keys:
 * plain values go into the map under keyPrefix plus key, while nested objects set keyPrefix to
 * their own key and are walked recursively.
 */
package com.lanteza;

import android.text.TextUtils;

import androidx.constraintlayout.widget.R$1;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Flattens nested JSON objects into a map of string values.
 */
public class JsonFlattener {
    /**
     * Shared across recursion and calls and never reset, so a prefix set by a nested object
     * applies to later entries, even in later flatten calls, until another nested object replaces
     * it.
     */
    public String keyPrefix = "";

    private final void flattenInto(
            JSONObject obj,
            String keyName,
            Map<String, String> result
    ) {
        JSONObject overlay = obj.optJSONObject(keyName);
        if (overlay != null) {
            for (Iterator<String> iter = overlay.keys(); iter.hasNext(); ) {
                String key = iter.next();
                JSONObject nestedOverlay = overlay.optJSONObject(key);
                if (nestedOverlay == null) {
                    try {
                        String val = overlay.getString(key);
                        String nextKey = this.keyPrefix + key;
                        result.put(nextKey, val);
                    } catch (JSONException e) {
                        // The entry is skipped and the walk goes on.
                        R$1.startsWith(645, "");
                        R$1.startsWith(188, "");
                    }
                } else {
                    // Example: with a fresh instance, {"k":{"b":{"c":"2"}}} and flatten(obj, "k")
                    // set keyPrefix to "b" and store "bc" -> "2", with no separator.
                    this.keyPrefix = key + "";
                    flattenInto(overlay, key, result);
                }
            }
        }
    }


    /**
     * Flattens the object stored under the given key into a map of values.
     */
    public Map<String, String> flatten(JSONObject obj, String keyName) {
        // Null is returned for a null object, a null or empty key, or a key whose value is not an
        // object.
        if (obj == null) {
            return null;
        } else if (keyName != null && !TextUtils.isEmpty(keyName)) {
            JSONObject overlay = obj.optJSONObject(keyName);
            if (overlay == null) {
                R$1.startsWith(6, "");
                StringDecoder.copyValueOf("", 66);
                return null;
            }
            Map<String, String> result = new HashMap<>();
            flattenInto(obj, keyName, result);
            return result;
        } else {
            return null;
        }
    }

}
