/*
 * Exercises the error-handling and certificate-pinning side of the network layer under
 * Robolectric. Raw JSON error catalogues are parsed with Gson and walked by ResourceStringLoader.
 * A SharedErrorsResource is built either from an HTTP 500 reply or from a transport exception,
 * then asked to resolve a message. The pins a CertPinner holds are compared with public keys read
 * from the raw certificates, and a PinningTrustManager built on that pinner is then driven with
 * PEM chains from the test classpath. Each test reads its own inputs, so the tests do not depend
 * on one another's order.
 */
package com.lanteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.math.BigInteger;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Scanner;

import javax.net.ssl.SSLException;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetErrorsAndTlsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads a whole raw resource as one UTF-8 string: the "\\A" delimiter matches only at the
     * start of input, so the Scanner's single token is the entire stream. An empty resource would
     * make next() throw NoSuchElementException.
     */
    private String raw(int id) {
        InputStream in = context.getResources().openRawResource(id);
        return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void catalogueNestsEndpointStatusAndLeafAsTheLoaderWalksIt() {
        JsonObject catalogue = JsonParser.parseString(raw(R.raw.dma_shared_errors_gen)).getAsJsonObject();
        JsonObject body = JsonParser.parseString("{\"message\":\"Locked\",\"code\":7}").getAsJsonObject();
        ResourceStringLoader loader = ServiceLocator.getInstance(ResourceStringLoader.class);

        // The path is wrapped in a fresh ArrayList so lookupNode gets a modifiable list. A path
        // present in the catalogue ("shared" then "500") must give a node, and a status the
        // catalogue lacks, such as 418, must give null.
        assertNotNull(loader.lookupNode(new ArrayList<>(Arrays.asList("shared", "500")), catalogue, body));
        assertNull(loader.lookupNode(new ArrayList<>(Arrays.asList("shared", "418")), catalogue, body));
        // The other two catalogues are only checked to parse as JSON objects.
        for (int id : new int[]{R.raw.dma_securenow_errors_gen, R.raw.dma_fingerprint_errors_gen}) {
            assertTrue(JsonParser.parseString(raw(id)).isJsonObject());
        }
    }

    @Test
    public void resolveGivesNoEntryWhileTheCatalogueNamesAreBlankHiddenStrings() {
        SharedErrorsResource withBody = new SharedErrorsResource();
        // OkHttp's Response.Builder needs a request, protocol, code and message before build()
        // succeeds; code 500 makes this an error reply carrying the body set below.
        withBody.setResponse(new Response.Builder().request(new Request.Builder().url("https://bank.example/").build())
                .protocol(Protocol.HTTP_1_1).code(500).message("error").build());
        withBody.setErrorBody("{\"message\":\"Locked\",\"code\":7}");
        assertNull(withBody.resolve());

        // Each of the four transport failures is set alone, with no response, and resolve() must
        // find no entry for any of them; e.toString() names the failing case in the assertion
        // message.
        for (Exception e : new Exception[]{new ConnectException(), new UnknownHostException(),
                new SocketTimeoutException(), new SSLException("handshake")}) {
            SharedErrorsResource failed = new SharedErrorsResource();
            failed.setException(e);
            assertNull(e.toString(), failed.resolve());
        }
    }

    /**
     * Loads every certificate in a PEM file under /net/ on the test classpath, in file order, as
     * the chain handed to the trust manager.
     */
    private static X509Certificate[] chain(String resource) throws Exception {
        InputStream in = NetErrorsAndTlsTest.class.getResourceAsStream("/net/" + resource);
        return CertificateFactory.getInstance("X.509").generateCertificates(in).toArray(new X509Certificate[0]);
    }

    /**
     * Builds a pin the way the test expects CertPinner to hold it. The raw resource is
     * Base64-decoded with the MIME decoder, which skips line breaks. The certificate's encoded
     * public key is then read as a positive big integer and written in lowercase hex without
     * leading zeros.
     */
    private String pinOfRaw(int id) throws Exception {
        byte[] der = Base64.getMimeDecoder().decode(raw(id));
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new java.io.ByteArrayInputStream(der));
        return new BigInteger(1, cert.getPublicKey().getEncoded()).toString(16);
    }

    @Test
    public void pinsComeFromTheRawCertificatesAndDecideWhichChainsAreTrusted() throws Exception {
        CertPinner pinner = ServiceLocator.getInstance(CertPinner.class);

        // The pins must match in this order: the default CA's key first, then the alternative
        // CA's.
        assertEquals(Arrays.asList(pinOfRaw(R.raw.default_trust_ca), pinOfRaw(R.raw.alternative_trust_ca)), pinner.getPins());
        assertTrue(pinner.isPinningEnabled());
        assertFalse(pinner.isSystemTrust());

        PinningTrustManager trustManager = new PinningTrustManager(pinner);
        // The pinned chain must pass without throwing; "RSA" is passed as the key exchange auth
        // type.
        trustManager.checkServerTrusted(chain("chain-pinned.pem"), "RSA");
        // Both other chains must be refused with a CertificateException; fail(untrusted) names the
        // chain that was accepted when it should not have been.
        for (String untrusted : new String[]{"chain-other.pem", "chain-forged.pem"}) {
            try {
                trustManager.checkServerTrusted(chain(untrusted), "RSA");
                fail(untrusted);
            } catch (CertificateException expected) {
            }
        }
    }
}
