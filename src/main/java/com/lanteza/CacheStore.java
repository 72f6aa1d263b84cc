/*
 * Cache contract that looks values up first by class, then by a string key within that class.
 */
package com.lanteza;

public interface CacheStore {
    Object get(Class type, String key);

    void clear();

    void put(Class type, String key, Object data, boolean override);

    void remove(Class type);
}
