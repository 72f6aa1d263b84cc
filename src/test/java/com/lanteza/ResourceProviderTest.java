/*
 * Checks that a newly built ResourceStringProvider becomes the instance
 * ResourceProvider.getInstance returns. translate must map a "string/name" key to that string
 * resource and hand back an unknown key unchanged.
 */
package com.lanteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceProviderTest {

    @Test
    public void keysTranslateToStringResourcesOrComeBackAsGiven() {
        Context context = RuntimeEnvironment.getApplication();
        ResourceProvider provider = new ResourceStringProvider(context);

        assertSame(provider, ResourceProvider.getInstance());
        assertEquals(context.getString(R.string.app_name), provider.translate("string/app_name"));
        assertEquals("no_such_key", provider.translate("no_such_key"));
    }
}
