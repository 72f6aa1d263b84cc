/*
 * Guice module: SecureStorage is one shared instance per injector, the login presenter and
 * ApiService resolve to LoginPresenter and EventBusRelay, and Resources come from the injected
 * Context.
 */
package com.lanteza;

import android.content.Context;
import android.content.res.Resources;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

public class ContactModule extends AbstractModule {

    @Override
    public void configure() {
        bind(SecureStorage.class).in(Singleton.class);
        bind(LoginContract.Presenter.class).to(LoginPresenter.class);
        bind(ApiService.class).to(EventBusRelay.class);
    }

    @Provides
    public final Resources provideResources(Context context) {
        return context.getResources();
    }
}
