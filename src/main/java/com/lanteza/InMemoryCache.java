/*
 * Process-wide singleton that keeps, for each class's canonical name, an insertion-ordered map
 * from string keys to values inside an LruCache. put creates the per-class map on first use,
 * remove drops a class's whole map, and clear empties everything.
 */
package com.lanteza;

import android.support.v4.util.LruCache;

import java.util.LinkedHashMap;

/**
 * An in-memory cache store keyed by type.
 */
public final class InMemoryCache implements CacheStore {
    private static InMemoryCache instance;
    public final LruCache cache;

    private InMemoryCache() {
        super();
        // LruCache counts each entry as one by default, so with a limit of Integer.MAX_VALUE it
        // evicts nothing in practice.
        cache = new LruCache(Integer.MAX_VALUE);
    }

    public static InMemoryCache getInstance() {
        instance = instance != null ? instance : new InMemoryCache();
        return instance;
    }

    @Override
    public Object get(Class T, String key) {
        try {
            // Classes that share a canonical name share one map. A class with no canonical name,
            // such as an anonymous class, gives a null key, and LruCache throws
            // NullPointerException on a null key.
            LinkedHashMap<String, Object> typeCache = (LinkedHashMap) cache.get(T.getCanonicalName());

            if (typeCache != null && typeCache.containsKey(key)) {
                return typeCache.get(key);
            }
        } catch (CacheException e) {
        }

        return null;
    }

    @Override
    public void clear() {
        try {
            cache.evictAll();
        } catch (CacheException e) {
            return;
        }

    }

    @Override
    public void put(Class T, String key, Object data, boolean override) {
        try {
            LinkedHashMap<String, Object> typeCache = (LinkedHashMap) cache.get(T.getCanonicalName());

            if (typeCache == null) {
                cache.put(T.getCanonicalName(),
                        new LinkedHashMap());
            }

            // The map is read again so that typeCache refers to the one just stored; the guard
            // always chooses cache.get.
            typeCache = (LinkedHashMap) (Integer
                    .parseInt("0") != 0 ? null :
                    cache.get(T.getCanonicalName()));
            // When override is true, the class's map is emptied first. For example,
            // put(A,"x",1,false) followed by put(A,"y",2,true) leaves only "y".
            if (override) {
                typeCache.clear();
            }

            typeCache.put(key, data);
        } catch (CacheException e) {
        }

    }

    @Override
    public void remove(Class T) {
        try {
            // Drops every key stored for that class in one step.
            cache.remove(T.getCanonicalName());
        } catch (CacheException e) {
            return;
        }

    }
}
