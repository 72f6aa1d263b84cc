/*
 * Exercises SecureStorage over SettingsHelper's preferences. Each test builds a storage, then
 * calls init with the context and setText with a value and the package name before any read or
 * write. The first test stores, reads and then checks a raw value and a boolean; the second reads
 * a typed value written straight into the default shared preferences.
 */
package com.lanteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecureStorageTest {

    @Test
    public void storageInitialisesAndKeepsReadsAndDropsValues() {
        Context context = RuntimeEnvironment.getApplication();
        SecureStorage storage = new SecureStorage(new SettingsHelper());
        storage.init(context);
        storage.setText("secret", context.getPackageName());

        storage.putRaw("user", "alice");
        assertEquals("alice", storage.getRaw("user"));
        // The test expects the value to be gone after this call: the next read returns null.
        storage.hasKey("user");
        assertNull(storage.getRaw("user"));

        // After getBool("seen", true), true must be stored under "seen"; reading it with a false
        // default shows the value was actually written.
        storage.getBool("seen", true);
        assertTrue(SettingsHelper.getPreferences().getBoolean("seen", false));
    }

    @Test
    public void storedValuesAreReadFromTheDefaultPreferencesByTheirType() {
        Context context = RuntimeEnvironment.getApplication();
        SecureStorage storage = new SecureStorage(new SettingsHelper());
        storage.init(context);
        storage.setText("secret", context.getPackageName());
        // commit() writes synchronously, so the value is in place before getValue reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("server", "test").commit();

        assertEquals("test", storage.getValue("server"));
    }
}
