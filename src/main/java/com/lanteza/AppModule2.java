/*
 * Guice module exposing objects held by MainApplication, namely the event bus, the service
 * registry and the application as Context, with DialogHelper bound as a singleton.
 */
package com.lanteza;

import android.content.Context;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.squareup.otto.Bus;

public class AppModule2 extends AbstractModule {

    private final MainApplication application;

    public AppModule2(MainApplication application) {
        this.application = application;
    }

    @Override
    public void configure() {
        bind(DialogHelper.class).in(Singleton.class);
    }

    /**
     * Unscoped, yet each call returns the application's field, so every injection shares one
     * object.
     */
    @Provides
    public final Bus provideBus() {
        return application.eventBus;
    }

    @Provides
    public final EventBusRelay provideEventBusRelay() {
        return application.serviceRegistry;
    }

    @Provides
    public final Context provideContext() {
        return application;
    }
}
