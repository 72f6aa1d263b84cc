/*
 * Guice module that binds the load presenter contract to ItemListPresenter. It also provides
 * FastBalancesApi instances, built by a located ServiceProxyFactory over the registry from
 * ApiClientFactory.buildClient.
 */
package com.lanteza;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class ApiModule extends AbstractModule {

    @Override
    public void configure() {
        // A RenderException thrown while binding is swallowed, so configure still returns
        // normally.
        try {
            bind(ContactContract.LoadPresenter.class).to(ItemListPresenter.class);
        } catch (RenderException unused) {
        }
    }

    @Provides
    public final FastBalancesApi provideApiService() {
        ServiceProxyFactory serviceProxyFactory;
        Class<FastBalancesApi> cls;
        if (Integer.parseInt("0") != 0) {
            serviceProxyFactory = null;
            cls = null;
        } else {
            serviceProxyFactory = (ServiceProxyFactory) ServiceLocator.getInstance(ServiceProxyFactory.class);
            cls = FastBalancesApi.class;
        }
        // buildClient runs on every call, so each provided service gets a newly assembled
        // registry.
        return (FastBalancesApi) serviceProxyFactory.createService(cls, ((ApiClientFactory) ServiceLocator.getInstance(ApiClientFactory.class)).buildClient());
    }
}
