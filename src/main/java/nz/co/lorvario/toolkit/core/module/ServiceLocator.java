/*
 * Keeps one process-wide Guice injector in a static field and resolves instances from it.
 * recreateKernel builds it and replaces any earlier one, destroyKernel clears it, so lookups only
 * work between those calls.
 */
package nz.co.lorvario.toolkit.core.module;

import androidx.constraintlayout.widget.R$1;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.lanteza.NetworkUnavailableException;

public class ServiceLocator {
    /**
     * Null until recreateKernel succeeds, and null again after destroyKernel.
     */
    private static Injector guiceInjector;

    public static void destroyKernel() {
        guiceInjector = null;
    }

    /** Returns null when no kernel has been created yet. */
    @Deprecated
    public static <T> T get(Class<T> cls) {
        try {
            if (guiceInjector != null) {
                return guiceInjector.getInstance(cls);
            }
        } catch (NetworkUnavailableException e) {
        }
        return null;
    }

    /**
     * Throws NullPointerException when no kernel exists, unlike get; a NetworkUnavailableException
     * during lookup still yields null.
     */
    public static <T> T getInstance(Class<T> cls) {
        try {
            if (guiceInjector == null) {
                throw new NullPointerException(R$1.startsWith(2301, "\u0016;-ndn#mv&i}ef"));
            }
            return guiceInjector.getInstance(cls);
        } catch (NetworkUnavailableException e) {
            return null;
        }
    }

    public static Injector getKernel() {
        return guiceInjector;
    }

    public static void recreateKernel(com.google.inject.Module... moduleArr) {
        try {
            // On NetworkUnavailableException the previous injector, possibly null, stays in place.
            guiceInjector = Guice.createInjector(moduleArr);
        } catch (NetworkUnavailableException e) {
        }
    }
}
