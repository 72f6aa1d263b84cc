package com.lanteza;

import java.util.HashMap;
import java.util.Map;

/**
 * Renames the keys of a value map through a name map (key to target name).
 */
public class ContactMapper {

    public static class MappingException extends Exception {
        public MappingException(String message) {
            super(message);
        }
    }

    // Keys without a name are skipped when skipUnmapped is set, otherwise they are an error.
    // Gives null when there is no name map.
    public Map<String, String> remapValues(Map<String, String> values, Map<String, String> names,
                                           boolean skipUnmapped) throws MappingException {
        if (values == null || names == null) {
            return null;
        }
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            String name = names.get(entry.getKey());
            if (name == null) {
                if (skipUnmapped) {
                    continue;
                }
                throw new MappingException("No name for " + entry.getKey());
            }
            result.put(name, entry.getValue());
        }
        return result;
    }
}
