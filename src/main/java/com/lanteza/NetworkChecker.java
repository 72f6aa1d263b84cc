/*
 * Tests whether a URL's host answers an HTTP HEAD request and remembers the answer per host for
 * the life of the singleton. On API level 23 and below it lazily builds its own OkHttp client with
 * an auth interceptor, default timeouts and a pinning socket factory and trust manager. Newer
 * devices use the injected client instead. Only an IOException counts as unreachable, so any HTTP
 * response, error statuses included, counts as reachable. proceedRequest is a separate static
 * helper for interceptor chains.
 */
package com.lanteza;

import android.net.Uri;
import android.os.Build;

import androidx.constraintlayout.widget.R$1;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.security.cert.CertificateException;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class NetworkChecker {

  @Inject
  private OkHttpClient client;

  private OkHttpClient fallbackClient;

  private final Map<String, Boolean> reachabilityCache = new HashMap<>();

  public static final Response proceedRequest(String baseUrl, Interceptor.Chain chain) throws IOException {
    // Replaces the chain's request with a new GET to baseUrl, so the original method, headers and
    // body are not carried over.
    Response response = chain.proceed((new Request.Builder()).url(baseUrl).build());
    return response;
  }

  public boolean isReachable(String url) {

    Uri uri = Uri.parse(url);
    String host = uri.getHost();

    // The cache is keyed by host, so a second URL on a host already checked returns the stored
    // result without a request.
    if (!this.reachabilityCache.containsKey(host)) {
      boolean isReachable = true;
      try {
        Request request = null;
        OkHttpClient httpClient = null;
        if (Build.VERSION.SDK_INT <= 23) {
          if (this.fallbackClient == null) {
            // The client is built once and then reused, so the interceptor keeps the URL of the
            // first call even for later hosts.
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(url));

            DefaultTimeouts timeouts = new DefaultTimeouts();
            httpClientBuilder.connectTimeout(timeouts.getConnectTimeout(), TimeUnit.MILLISECONDS);
            httpClientBuilder.readTimeout(timeouts.getReadTimeout(), TimeUnit.MILLISECONDS);
            try {
              CertPinner pinner = ServiceLocator.getInstance(CertPinner.class);
              httpClientBuilder.sslSocketFactory(new TlsSocketFactory(pinner), new PinningTrustManager(pinner));
            } catch (KeyManagementException | CertificateException | NoSuchAlgorithmException | java.security.cert.CertificateException e) {
              // Setup failures escape as an unchecked exception rather than a false result, since
              // only IOException is caught below.
              throw new NullPointerException(R$1.startsWith(1769, "") + e);
            }
            this.fallbackClient = httpClientBuilder.build();
          }
          httpClient = this.fallbackClient;
          request = new Request.Builder().url(url).head().build();
        } else {
          httpClient = this.client;
          request = new Request.Builder().url(url).head().build();
        }
        httpClient.newCall(request).execute();
      } catch (IOException e) {
        isReachable = false;
      }
      this.reachabilityCache.put(host, isReachable);
    }
    return this.reachabilityCache.get(host).booleanValue();
  }

}
