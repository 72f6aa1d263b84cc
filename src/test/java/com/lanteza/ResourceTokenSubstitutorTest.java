/*
 * Checks that ResourceTokenSubstitutor returns text unchanged, both when a {{name}} token names no
 * string resource and when the text has no token at all.
 */
package com.lanteza;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class ResourceTokenSubstitutorTest {

    @Test
    public void textWithoutResolvableTokensComesBackAsIs() {
        ResourceTokenSubstitutor substitutor = ServiceLocator.getInstance(ResourceTokenSubstitutor.class);

        assertEquals("Call {{no_such_string}} now", substitutor.substitute("Call {{no_such_string}} now"));
        assertEquals("Plain text", substitutor.substitute("Plain text"));
    }
}
