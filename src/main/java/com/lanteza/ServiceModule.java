/*
 * Guice module with an empty configure; its one binding comes from the unscoped provider method.
 * That method builds ApiEndpoints on each injection from a client and a proxy factory, both taken
 * from ServiceLocator.
 */
package com.lanteza;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class ServiceModule extends AbstractModule {
    @Override
    public void configure() {
    }

    @Provides
    public final ApiEndpoints provideSecureService() {
        return ServiceLocator.getInstance(ServiceProxyFactory.class)
                .createService(ApiEndpoints.class, ServiceLocator.getInstance(ApiClientFactory.class).buildClient());
    }
}
