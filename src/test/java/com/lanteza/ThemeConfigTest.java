/*
 * Checks three steps of theme configuration. ContactMapper renames values through a name manifest,
 * RecursiveSubstitutor fills ${name} placeholders, and ConfigManager reports a failed load and
 * replaces the ResourceOverrides instance. map builds the string maps these tests use from
 * alternating key and value arguments.
 */
package com.lanteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class ThemeConfigTest {

    /**
     * Arguments are read as key, value pairs; an odd count makes the last key's pairs[i + 1] throw
     * ArrayIndexOutOfBoundsException.
     */
    private static Map<String, String> map(String... pairs) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put(pairs[i], pairs[i + 1]);
        }
        return m;
    }

    @Test
    public void valuesAreRenamedThroughTheManifest() throws Exception {
        ContactMapper mapper = new ContactMapper();
        Map<String, String> values = map("brand", "#112233", "extra", "x");
        Map<String, String> names = map("brand", "colorPrimary");

        // With the flag true, only keys listed in the manifest survive, under their new names:
        // brand becomes colorPrimary with #112233, and extra is dropped. A null manifest gives
        // null. With the flag false the same input, where extra is the only key without a mapping,
        // must throw MappingException.
        assertEquals(map("colorPrimary", "#112233"), mapper.remapValues(values, names, true));
        assertNull(mapper.remapValues(values, null, true));
        try {
            mapper.remapValues(values, names, false);
            fail();
        } catch (ContactMapper.MappingException expected) {
        }
    }

    @Test
    public void placeholdersAreFilledInTurnAndBadOnesAreRefused() throws Exception {
        RecursiveSubstitutor substitutor = new RecursiveSubstitutor();
        Map<String, String> values = map("a", "x${b}", "b", "y", "loop", "${loop}");

        // ${a} becomes x${b}, and ${b} then becomes y, giving xy. "$5" has no braces, so it is
        // left as it is.
        assertEquals("{\"v\":\"xy\"} $5", substitutor.substitute(values, "{\"v\":\"${a}\"} $5"));
        try {
            // An unknown name must raise IllegalArgumentException; below, a value that refers to
            // itself must raise IllegalStateException.
            substitutor.substitute(values, "${missing}");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            substitutor.substitute(values, "${loop}");
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void aFinishedLoadReportsAndDropsTheLoadedThemeValues() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ResourceOverrides before = ResourceOverrides.getInstance(context);
        final String[] reported = {null};
        // apply is overridden to do nothing, so no configuration is applied during the load.
        ConfigManager manager = new ConfigManager(context, ServiceLocator.getInstance(DensityXmlParser.class)) {
            @Override
            public void apply(Map<String, String> config) {
            }
        };

        // Input that is not JSON must reach the callback as a non-null error message.
        manager.load("not json", new ConfigManager.Callback() {
            @Override
            public void onResult(String errorMessage) {
                reported[0] = errorMessage;
            }
        });

        assertNotNull(reported[0]);
        // After the load, ResourceOverrides.getInstance must return a different instance from the
        // one taken before.
        assertNotSame(before, ResourceOverrides.getInstance(context));
    }
}
