/*
 * Reads the template one character at a time, copies plain text, and replaces each ${name} with
 * the named value after expanding that value by the same method. A list of the names being
 * expanded is passed down the recursion, so a value that leads back to itself, directly or through
 * others, is caught.
 */
package com.lanteza;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fills ${name} placeholders in a template from a value map. Values may hold placeholders
 * themselves; they are filled in turn.
 */
public class RecursiveSubstitutor {

    // IllegalArgumentException: a placeholder names no value or is not closed;
    // IllegalStateException: a value refers back to itself.
    public String substitute(Map<String, String> values, String template) throws IOException {
        return substitute(values, template, new ArrayList<String>());
    }

    /**
     * open is the chain of names whose values are being expanded: with a = "x${b}" and b = "y",
     * expanding "${a}!" gives "xy!", open holds [a, b] while "y" is read, and it is empty again at
     * the end.
     */
    private String substitute(Map<String, String> values, String template, List<String> open)
            throws IOException {
        Reader reader = new StringReader(template);
        StringBuilder out = new StringBuilder();
        int c;
        while ((c = reader.read()) != -1) {
            if (c != '$') {
                out.append((char) c);
                continue;
            }
            // A $ without a following { is kept together with the character after it, so "$5"
            // stays "$5" and "$${a}" comes out unchanged; a $ at the very end is kept alone.
            int next = reader.read();
            if (next != '{') {
                out.append('$');
                if (next != -1) {
                    out.append((char) next);
                }
                continue;
            }
            StringBuilder name = new StringBuilder();
            // The name runs to the first }, with no nesting, so "${a${b}}" looks up "a${b" and
            // then copies the last } as text.
            while ((c = reader.read()) != '}') {
                if (c == -1) {
                    throw new IllegalArgumentException("Unclosed placeholder " + name);
                }
                name.append((char) c);
            }
            String key = name.toString();
            String value = values.get(key);
            if (value == null) {
                throw new IllegalArgumentException("No value for " + key);
            }
            // Only names on the current chain count as a cycle, so "${b}${b}" expands b twice,
            // while a = "${a}" fails on its second lookup.
            if (open.contains(key)) {
                throw new IllegalStateException("Circular value " + key);
            }
            open.add(key);
            out.append(substitute(values, value, open));
            // Taking the name off the chain after its value is expanded is what lets it appear
            // again later at the same level.
            open.remove(key);
        }
        return out.toString();
    }
}
