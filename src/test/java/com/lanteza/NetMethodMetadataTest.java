/*
 * Checks that MethodMetadata turns a service interface method into an HTTP verb, a relative path,
 * an adapter type, a response type and a parameter type. Methods are found by reflection and
 * wrapped together with one AppNameProvider as owner. The first test only requires non-null values
 * for every method of four API interfaces; the second compares exact values for chosen methods.
 */
package com.lanteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Method;

import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetMethodMetadataTest {

    /**
     * The single owner passed to every MethodMetadata built in these tests.
     */
    private final NamedItem owner = new AppNameProvider();

    /**
     * Returns metadata for the first declared method with this name. getDeclaredMethods has no
     * fixed order, so for an overloaded name either overload could be picked. An absent name fails
     * the test, with the name as the message.
     */
    private MethodMetadata read(Class<?> api, String name) {
        for (Method method : api.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                return new MethodMetadata(method, owner);
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void everyServiceMethodReadsIntoVerbPathAndResultClass() {
        // Every declared method of all four interfaces must yield all four values; the method name
        // is the assertion message, so a failure names the method.
        for (Class<?> api : new Class<?>[]{ApiEndpoints.class, FastBalancesApi.class, FingerprintAuthApi.class, EventPublisher.class}) {
            for (Method method : api.getDeclaredMethods()) {
                MethodMetadata metadata = new MethodMetadata(method, owner);
                assertNotNull(method.getName(), metadata.getPathName());
                assertNotNull(method.getName(), metadata.getPath());
                assertNotNull(method.getName(), metadata.getAdapterType());
                assertNotNull(method.getName(), metadata.getResponseType());
            }
        }
    }

    @Test
    public void annotationsGiveTheVerbPathResultAndBodyType() {
        MethodMetadata login = read(ApiEndpoints.class, "login");
        // The verb is compared through HttpMethods for the annotation class rather than as a
        // literal, so the check holds for whatever verb that class maps to.
        assertEquals(HttpMethods.getHttpMethod(MethodDescription.class), login.getPathName());
        assertEquals("api/Authentication/login", login.getPath());
        assertEquals(SharedErrorsResource.class, login.getAdapterType());
        assertEquals(SessionSettings.class, login.getResponseType());
        assertEquals(LoginRequest.class, login.getParamType());

        MethodMetadata keepAlive = read(ApiEndpoints.class, "keepAlive");
        assertEquals(HttpMethods.getHttpMethod(ServiceOperation.class), keepAlive.getPathName());
        assertEquals("keepalive.aspx", keepAlive.getPath());
        assertEquals(Response.class, keepAlive.getResponseType());

        MethodMetadata balances = read(FastBalancesApi.class, "fetchFastBalances");
        assertEquals(HttpMethods.getHttpMethod(ServiceOperation.class), balances.getPathName());
        assertEquals("api/FastBalances", balances.getPath());
        // The response type keeps its generic argument, so it is compared by type name rather than
        // as a Class.
        assertEquals("java.util.List<com.lanteza.AccountDetails>", balances.getResponseType().getTypeName());

        MethodMetadata fingerprint = read(FingerprintAuthApi.class, "login");
        assertEquals("api/FingerprintAuth/login", fingerprint.getPath());
        assertEquals(FingerprintErrorsProvider.class, fingerprint.getAdapterType());
        assertEquals(SignedFingerprint.class, fingerprint.getParamType());
    }
}
