/*
 * Guice module whose only binding comes from its provider method; configure registers nothing.
 */
package com.lanteza;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class ChallengeModule extends AbstractModule {
    @Override
    public void configure() {
    }

    /**
     * Builds a proxied FingerprintAuthApi over a client freshly built by ApiClientFactory, once
     * per unscoped injection.
     */
    @Provides
    public final FingerprintAuthApi provideChallengeService() {
        ServiceProxyFactory proxyFactory = ServiceLocator.getInstance(ServiceProxyFactory.class);
        return proxyFactory.createService(FingerprintAuthApi.class, ServiceLocator.getInstance(ApiClientFactory.class).buildClient());
    }
}
