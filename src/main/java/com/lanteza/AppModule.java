/*
 * Guice module that binds DensityXmlParser in Singleton scope, so injections from one injector
 * share one instance.
 */
package com.lanteza;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

public class AppModule extends AbstractModule {

    @Override
    public void configure() {

        try {

            bind(DensityXmlParser.class).in(Singleton.class);
        } catch (BindingException e) {
        }
    }
}
