/*
 * Follows a service call from a proxy interface to the OkHttp request it produces, and on to the
 * result posted on the bus. Each test builds a HandlerRegistry whose client interceptor records
 * the request in sent and then throws ConnectException, so nothing reaches the network and every
 * call fails. ServiceProxyFactory makes the interface proxy from that registry. Results can arrive
 * after the call returns, so tests poll with short sleeps and, where a bus delivery is read, idle
 * the main looper. The last two tests check that the app's own client cannot be provisioned here.
 */
package com.lanteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.inject.ProvisionException;
import com.squareup.otto.Subscribe;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetRequestPathTest {

    /**
     * Bus subscriber collecting each SharedErrorsResource posted to it. The login test passes it
     * to ResultCallback2.onSuccess before the call and to onFailure after the wait.
     */
    public static class LoginSubscriber {
        final List<SharedErrorsResource> results = new ArrayList<>();

        @Subscribe
        public void onLogin(SharedErrorsResource result) {
            results.add(result);
        }
    }

    /**
     * Synchronized because the interceptor may add requests from the client's call thread while
     * the test thread reads the list.
     */
    private final List<Request> sent = Collections.synchronizedList(new ArrayList<Request>());

    /** A registry as ApiClientFactory fills it, on a client whose calls fail before they leave. */
    private ServiceInvocationHandler.HandlerRegistry registry(HeaderConfigurer headers) {
        // The request is recorded before the throw, so it is captured exactly as built even though
        // the call fails as a connection error.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            sent.add(chain.request());
            throw new ConnectException("not sent");
        }).build();
        // The named item and the result callback come from the current kernel; only the header
        // configurer varies from test to test.
        return new ServiceInvocationHandler.HandlerRegistry()
                .withNamedItem(ServiceLocator.getInstance(NamedItem.class))
                .withHeaderConfigurer(headers)
                .withResultCallback(ServiceLocator.getInstance(Repository.class))
                .withClient(client);
    }

    /**
     * Writes the request body into an okio Buffer and reads it back as UTF-8; a request without a
     * body would make this throw NullPointerException.
     */
    private static String body(Request request) throws Exception {
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        return buffer.readUtf8();
    }

    @Test
    public void loginCallBecomesARequestWhoseResultReachesTheBus() throws Exception {
        ApiEndpoints api = ServiceLocator.getInstance(ServiceProxyFactory.class)
                .createService(ApiEndpoints.class, registry(builder -> { }));
        LoginSubscriber subscriber = new LoginSubscriber();
        ServiceLocator.getInstance(ResultCallback2.class).onSuccess(subscriber);

        api.login(new LoginRequest("jane", "secret"));
        // Waits up to 500 rounds of 10 ms, about five seconds, for a result. The main looper is
        // idled on every round so that bus posts queued on it are delivered.
        for (int i = 0; i < 500 && subscriber.results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ServiceLocator.getInstance(ResultCallback2.class).onFailure(subscriber);

        // sent.get(0) throws if no request was recorded within the wait.
        Request request = sent.get(0);
        assertEquals(MainApplication.getSessionUrl() + "api/Authentication/login", request.url().toString());
        assertEquals(HttpMethods.getHttpMethod(MethodDescription.class), request.method());
        assertEquals("{\"loginName\":\"jane\",\"password\":\"secret\"}", body(request));
        assertTrue(request.tag() instanceof SessionToken);
        SharedErrorsResource result = subscriber.results.get(0);
        assertFalse(result.isSuccessful());
        // The interceptor's ConnectException comes back inside the result instead of being thrown
        // to the caller.
        assertTrue(result.getException() instanceof ConnectException);
    }

    @Test
    public void linkCallTakesItsPathFromTheFileNameAndSendsTheToken() throws Exception {
        EventPublisher publisher = ServiceLocator.getInstance(ServiceProxyFactory.class)
                .createService(EventPublisher.class, registry(builder -> { }));

        // The asserts below expect "Challenge/Otp" as the path after the session URL, "t1" as the
        // token query parameter, and the third argument sent as a JSON string body, hence the
        // quotes.
        publisher.submitWithToken("t1", "Challenge/Otp", "123456");
        // Only the recorded request is awaited here; no result is read, so the looper is not
        // idled.
        for (int i = 0; i < 500 && sent.isEmpty(); i++) {
            Thread.sleep(10);
        }

        Request request = sent.get(0);
        assertEquals(MainApplication.getSessionUrl() + "Challenge/Otp?token=t1", request.url().toString());
        assertEquals("\"123456\"", body(request));
    }

    @Test
    public void loginRequestStopsAtTheClientsTlsProtocolAndAtTheBlankHeaderNames() {
        // The ApiEndpoints the login presenter is given needs the shared OkHttpClient, whose
        // TlsSocketFactory asks SSLContext for a protocol whose name is a blank hidden string.
        try {
            // Getting ApiEndpoints from the kernel must fail while its client is being
            // provisioned.
            ServiceLocator.getInstance(ApiEndpoints.class);
            fail();
        } catch (ProvisionException e) {
            assertStoppedAtTlsProtocol(e);
        }
        // With a client in hand, HeaderInjector's header names are blank too: OkHttp refuses them.
        ApiEndpoints api = ServiceLocator.getInstance(ServiceProxyFactory.class)
                .createService(ApiEndpoints.class, registry(ServiceLocator.getInstance(HeaderConfigurer.class)));
        try {
            // The call must be refused on the test thread with IllegalArgumentException; the empty
            // sent list below shows it stopped before reaching the interceptor.
            api.login(new LoginRequest("jane", "secret"));
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("name is empty", e.getMessage());
        }
        assertTrue(sent.isEmpty());
    }

    /**
     * Joins the whole cause chain into one string, one throwable per line, and passes if a
     * NoSuchAlgorithmException appears anywhere in it; the joined text doubles as the failure
     * message.
     */
    private static void assertStoppedAtTlsProtocol(Throwable e) {
        StringBuilder causes = new StringBuilder();
        for (Throwable t = e; t != null; t = t.getCause()) {
            causes.append(t).append('\n');
        }
        assertTrue(causes.toString(), causes.toString().contains("NoSuchAlgorithmException"));
    }

    @Test
    public void remoteSettingsFetchStopsAtTheSameClient() {
        try {
            // doInBackground is called directly on the test thread, so the provisioning failure
            // surfaces here as a ProvisionException.
            new RemoteFetchTask().doInBackground(new String[]{MainApplication.getSessionUrl() + "settings"});
            fail();
        } catch (ProvisionException e) {
            assertStoppedAtTlsProtocol(e);
        }
    }
}
