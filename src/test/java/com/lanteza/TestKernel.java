package com.lanteza;

import com.google.inject.Module;
import com.google.inject.util.Modules;

import org.robolectric.RuntimeEnvironment;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import okhttp3.OkHttpClient;

/**
 * Rebuilds the app's kernel from its own modules with one change: the HTTP client is a plain
 * OkHttpClient. The app's client cannot be built here, since TlsSocketFactory asks for an
 * SSLContext by a hidden name that is blank in this copy; every screen whose presenter holds an
 * API interface needs a client to be created.
 */
public final class TestKernel {

    public static void withPlainHttpClient(Module... replacements) {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        ServiceLocator.recreateKernel(Modules.override(new AppModule2(app), new ContactModule(), new NetworkModule(),
                new AppModule(), new ServiceModule(), new ApiModule(), new ChallengeModule(), new AppGuiceModule())
                .with(Modules.combine(Modules.combine(replacements),
                        binder -> binder.bind(OkHttpClient.class).toInstance(new OkHttpClient()))));
        // as MainApplication.onCreate does for the first kernel's storage
        ServiceLocator.getInstance(SecureStorage.class).init(app);
    }
}
