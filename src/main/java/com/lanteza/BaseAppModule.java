/*
 * Guice module base that registers the app's shared bindings and builds the OkHttp client.
 * configure binds a singleton ServiceProxyFactory, then calls the subclass's configureFeatures and
 * configureNetwork, then binds the header configurer, the repositories and the timeout spec, in
 * that order. provideOkHttpClient starts from a new client's builder and applies connect and read
 * timeouts from DefaultTimeouts. It installs a socket factory and a trust manager, both built from
 * the CertPinner got through ServiceLocator, and adds the injected interceptor last.
 */
package com.lanteza;

import androidx.constraintlayout.widget.R$1;

import com.google.inject.AbstractModule;
import com.google.inject.Inject;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.security.cert.CertificateException;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Base Module of the application's base and feature level dependencies.
 */
public abstract class BaseAppModule extends AbstractModule {
    @Override
    public void configure() {
        bindSingletons();
        // Integer.parseInt("0") returns zero, so this branch always runs and the feature bindings
        // are made before configureNetwork.
        if (Integer.parseInt("0") == 0) {
            configureFeatures();
        }

        configureNetwork();
        bindHeaderInjector();
        if (Integer.parseInt("0") == 0) {
            bindRepositories();
        }

        // DefaultTimeouts serves DimensionSpec requests, and it is also the class
        // provideOkHttpClient reads its timeouts from.
        bind(DimensionSpec.class).to(DefaultTimeouts.class);
    }

    /**
     * HeaderInjector serves HeaderConfigurer requests; if binding throws SyncException6, the
     * exception is swallowed and the binding is not made.
     */
    private final void bindHeaderInjector() {
        try {
            bind(HeaderConfigurer.class).to(HeaderInjector.class);
        } catch (SyncException6 e) {
        }

    }

    /**
     * Guice shares one ServiceProxyFactory across the injector; a SyncException6 here is
     * swallowed.
     */
    private final void bindSingletons() {
        try {
            bind(ServiceProxyFactory.class).in(Singleton.class);
        } catch (SyncException6 e) {
        }

    }

    /**
     * EventBusRelay serves both Repository and ResultCallback2, and the guard always holds, so
     * both bindings are made.
     */
    private final void bindRepositories() {
        if (Integer.parseInt("0") == 0) {
            bind(Repository.class).to(EventBusRelay.class);
        }
        bind(ResultCallback2.class).to(EventBusRelay.class);
    }

    public abstract void configureFeatures();

    /**
     * This module's network configuration.
     */
    public abstract void configureNetwork();

    /**
     * Provides the Okhttp client instance.
     *
     * @param interceptor An interceptor instance that will be added to
     *         the okhttp client instance as an interceptor
     */
    @Provides
    @Inject
    public OkHttpClient provideOkHttpClient(Interceptor interceptor) {
        OkHttpClient client = new OkHttpClient();
        OkHttpClient.Builder okHttpClientBuilder;
        DefaultTimeouts defaultTimeouts;
        if (Integer.parseInt("0") != 0) {
            okHttpClientBuilder = null;
            defaultTimeouts = null;
        } else {
            okHttpClientBuilder = client.newBuilder();
            defaultTimeouts = new DefaultTimeouts();
        }

        // The timeout values are read as milliseconds.
        okHttpClientBuilder.connectTimeout(defaultTimeouts.getConnectTimeout(), TimeUnit.MILLISECONDS);

        try {
            okHttpClientBuilder.readTimeout(defaultTimeouts.getReadTimeout(), TimeUnit.MILLISECONDS);
            // The same CertPinner instance is handed to both the socket factory and the trust
            // manager that OkHttp checks the chain with.
            CertPinner trustManager = ServiceLocator.getInstance(CertPinner.class);
            okHttpClientBuilder.sslSocketFactory(new TlsSocketFactory(trustManager),
                    new PinningTrustManager(trustManager));
        } catch (KeyManagementException | CertificateException | NoSuchAlgorithmException |
                java.security.cert.CertificateException e) {
            // A failure in any TLS setup step is rethrown as an unchecked exception with the
            // cause's text appended, so the provider fails instead of returning a half-configured
            // client.
            throw new NullPointerException(R$1.startsWith(4, "") + e);
        }

        // The interceptor is added after TLS setup, and build() then makes the final client.
        okHttpClientBuilder.addInterceptor(interceptor);
        return okHttpClientBuilder.build();
    }
}
