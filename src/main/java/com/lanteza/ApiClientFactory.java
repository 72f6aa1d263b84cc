/*
 * Builds a ServiceInvocationHandler.HandlerRegistry for service proxies. Each collaborator is
 * taken from ServiceLocator and attached through one of the registry's with-methods. ApiModule
 * hands the result to ServiceProxyFactory.createService.
 */
package com.lanteza;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import okhttp3.OkHttpClient;

public class ApiClientFactory {

    // Fills the registry from the located services and attaches the shared OkHttpClient.
    public ServiceInvocationHandler.HandlerRegistry buildClient() {
        // The return value of every with-call is assigned back to registry, so each later step
        // continues on the registry the previous call returned.
        ServiceInvocationHandler.HandlerRegistry registry = new ServiceInvocationHandler.HandlerRegistry();
        int parseInt = Integer.parseInt("0");
        CertPinner certPinner = null;
        String str;
        NamedItem namedItem;
        int step;
        // parseInt is 0, so the else branch runs: NamedItem is located and step becomes 15, which
        // makes the next block attach it and locate the HeaderConfigurer.
        if (parseInt != 0) {
            str = "0";
            namedItem = null;
            step = 11;
        } else {
            namedItem = ServiceLocator.getInstance(NamedItem.class);
            step = 15;
            str = "25";
        }
        Object instance;
        int nextStep;
        if (step != 0) {
            registry = registry.withNamedItem(namedItem);
            instance = ServiceLocator.getInstance(HeaderConfigurer.class);
            nextStep = 0;
            str = "0";
        } else {
            nextStep = step + 11;
            instance = null;
        }
        Class<Repository> callbackClass;
        // str is "0" here, so the header configurer is attached and Repository is chosen as the
        // result-callback type, leaving nextStep at 12.
        if (Integer.parseInt(str) != 0) {
            nextStep += 4;
            callbackClass = null;
        } else {
            registry = registry.withHeaderConfigurer((HeaderConfigurer) instance);
            callbackClass = Repository.class;
            nextStep += 12;
            str = "25";
        }
        if (nextStep != 0) {
            registry = registry.withResultCallback(ServiceLocator.getInstance(callbackClass));
            str = "0";
        }
        // str was reset to "0" after the callback step, so the located CertPinner is attached, and
        // the OkHttpClient is attached last.
        return registry.withCertPinner(Integer.parseInt(str) == 0 ? ServiceLocator.getInstance(CertPinner.class) : certPinner)
                .withClient(ServiceLocator.getInstance(OkHttpClient.class));
    }
}
