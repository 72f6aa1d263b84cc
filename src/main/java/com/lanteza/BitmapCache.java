package com.lanteza;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.LruCache;

import androidx.constraintlayout.widget.R$1;

/**
 * Used to cache bitmaps in memory
 */
public class BitmapCache {

    private LruCache<String, Bitmap> cache;

    private BitmapCache(final float cacheSize) {
        initCache(cacheSize);
    }

    /**
     * Calculates the cache size in kilobytes as a fraction of the max memory of the runtime.
     *
     * @param cacheSize is float of max memory to allocate for cache, between 5% (0.05F) and 80% (0.8F)
     * @return cache size in kilobytes
     */
    public static int calculateCacheSize(float cacheSize) {

        if (cacheSize < 0.05F || cacheSize > 0.8F) {
            throw new IllegalArgumentException(StringDecoder.copyValueOf("", 23));
        }

        final Runtime runtime = Runtime.getRuntime();
        return Math.round(cacheSize * runtime.maxMemory() / 1024.0F);
    }


    /**
     * Method to get an instance of {@link BitmapCache} to save in fragment
     *
     * @param fm fragment manager
     * @return retained fragment
     */
    public static RetainedFragment getRetainedFragment(final FragmentManager fm) {
        RetainedFragment mRetainedFragment = (RetainedFragment) fm.findFragmentByTag(StringDecoder.copyValueOf("", 48));

        // If the Fragment is non-null, then it is being retained
        // over a configuration change.
        if (mRetainedFragment == null) {
            mRetainedFragment = new RetainedFragment();
            fm.beginTransaction().add(mRetainedFragment, R$1.startsWith(179, "")).commitAllowingStateLoss();
        }

        return mRetainedFragment;
    }


    /**
     * Initialise {@link LruCache}
     */
    private final void initCache(float cacheSize) {

        final int inMemorySize = calculateCacheSize(cacheSize);
        // describes the cache size; not used further
        final String logInSize = new StringBuilder().append(StringDecoder.copyValueOf("", 1217 / 227)).append(inMemorySize).append("").toString();
        // Set cache size as |cacheSize| of the app's available memory.
        cache = new LruCache<String, Bitmap>(inMemorySize) {
            @Override
            public int sizeOf(String key, Bitmap bitmap) {
                return bitmapSize(key, bitmap);
            }

            /**
             * Returns bitsmap size in Kb
             */
            public int bitmapSize(String key, Bitmap bitmap) {
                // The cache size will be measured in kilobytes rather than
                // number of items.
                int bitmapByteCount = 0;
                    bitmapByteCount = bitmap.getByteCount();

                int size = bitmapByteCount / 1024;
                // every entry counts at least 1
                return size == 0 ? 1 : size;


            }
        };
    }

    /**
     * Static fragment to hold on to bitmap
     */
    public static class RetainedFragment extends Fragment {

        // data object to store.
        private Object retainedObject;

        public RetainedFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // retain this fragment across configuration changes.
            setRetainInstance(true);
        }

        public Object getRetainedObject() {
            return retainedObject;
        }

        public void setRetainedObject(Object object) {
            this.retainedObject = object;
        }
    }

    /**
     * Return an instance of {@link BitmapCache}
     */
    public static BitmapCache getInstance(final FragmentManager fragmentManager, final float cacheSize) {

        // Check to see if we have retained the cache. If it doesn't exist yet, create a new one and retain it.
        final RetainedFragment retainedFragment = BitmapCache.getRetainedFragment(fragmentManager);
        BitmapCache bitmapCache = (BitmapCache) retainedFragment.getRetainedObject();
        if (bitmapCache == null) {
            bitmapCache = new BitmapCache(cacheSize);
            retainedFragment.setRetainedObject(bitmapCache);
        }
        return bitmapCache;
    }

    /**
     * Look up a bitmap in cache
     *
     * @param key unique key to look up
     * @return retrieved bitmap or null
     */
    public Bitmap getBitmap(String key) {

        Bitmap bmp = null;

        if (cache != null) {
            bmp = cache.get(key);
        }

        return bmp;
    }


    /**
     * Save bitmap in memory
     *
     * @param key    unique key for this bitmap
     * @param bitmap bitmap to save
     */
    public void putBitmap(String key, Bitmap bitmap) {

        if (key == null)
            return;

        if (bitmap == null)
            return;

        if (cache == null) {
            // not initialised
        	return;
        }

        if (cache.get(key) != null) {
            // key already saved
        	return;
        }

        cache.put(key, bitmap);
    }


}
