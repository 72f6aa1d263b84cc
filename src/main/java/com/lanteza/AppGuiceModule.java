/*
 * Guice module whose only binding comes from its provider method, which looks up a
 * ServiceProxyFactory and an ApiClientFactory in ServiceLocator, builds a client and wraps it as
 * an EventPublisher.
 */
package com.lanteza;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class AppGuiceModule extends AbstractModule {

    @Override
    public void configure() {
    }

    @Provides
    public final EventPublisher provideService() {
        try {
            return ((ServiceProxyFactory) ServiceLocator.getInstance(ServiceProxyFactory.class)).createService(EventPublisher.class, ((ApiClientFactory) ServiceLocator.getInstance(ApiClientFactory.class)).buildClient());
        } catch (ServiceLookupException unused) {
            // A ServiceLookupException from either lookup becomes a null return instead of
            // propagating.
            return null;
        }
    }
}
