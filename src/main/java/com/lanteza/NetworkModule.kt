/*
 * Configures dependency injection for the app by overriding two BaseAppModule hooks and adding a
 * provider method. configureFeatures binds NamedItem to AppNameProvider as a singleton.
 * configureNetwork binds CertPinner to CertificatePinner without a scope. provideInterceptor
 * supplies the Interceptor.
 */
package com.lanteza

import com.google.inject.Provides
import com.google.inject.Singleton
import okhttp3.Interceptor

class NetworkModule : BaseAppModule() {

    public override fun configureFeatures() {
        try {
            bind(NamedItem::class.java).to(AppNameProvider::class.java).`in`(Singleton::class.java)
        } catch (e: TokenExpiredException) {
        }
    }

    public override fun configureNetwork() {
        try {
            // No scope is given, so each injection of CertPinner gets a new CertificatePinner
            // under Guice's default behaviour.
            bind(CertPinner::class.java).to(CertificatePinner::class.java)
        } catch (e: TokenExpiredException) {
        }
    }

    /**
     * With Singleton, Guice calls this method once and reuses the interceptor, or reuses null if
     * construction threw TokenExpiredException.
     */
    @Provides
    @Singleton
    fun provideInterceptor(): Interceptor? {
        try {
            return AuthInterceptor2() as Interceptor
        } catch (e: TokenExpiredException) {
            return null
        }
    }
}
