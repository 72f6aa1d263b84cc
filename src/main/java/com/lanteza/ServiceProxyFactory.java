/*
 * Builds dynamic proxies for service interfaces. Each interface class gets one method-metadata
 * map, created on first request and kept for reuse. That map is handed to the registry before a
 * ServiceInvocationHandler wraps the registry, and Proxy.newProxyInstance then implements the
 * interface with that handler.
 */
package com.lanteza;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

public class ServiceProxyFactory {
    private final Map<Class<?>, Map<Method, MethodMetadata>> handlersByClass = new LinkedHashMap<Class<?>, Map<Method, MethodMetadata>>();

    private Map<Method, MethodMetadata> getHandlers(Class<?> serviceClass) {
        // The lock makes the lookup and the put one step, so two threads asking for the same class
        // get the same map.
        synchronized(handlersByClass) {
            Map<Method, MethodMetadata> handlers = handlersByClass.get(serviceClass);
            if (handlers == null) {
                handlers = new LinkedHashMap<Method, MethodMetadata>();

                if (Integer.parseInt("0") == 0) {
                    handlersByClass.put(serviceClass, handlers);
                }

            }
            return handlers;
        }
    }

    public <ServiceApi> ServiceApi createService(Class<ServiceApi> serviceClass, ServiceInvocationHandler.HandlerRegistry registry) {
        // Hand the cached method metadata for this interface to the registry
        Map<Method, MethodMetadata> handlers = getHandlers(serviceClass);
        registry.setHandlers(handlers);

        ServiceInvocationHandler handler = null;

        if (Integer.parseInt("0") == 0) {
            handler = new ServiceInvocationHandler(registry);
        }

        Class<?>[] classArray = null;
        if (Integer.parseInt("0") == 0) {
            classArray = new Class<?>[1];
        }

        if (Integer.parseInt("0") == 0) {
            classArray[0] = serviceClass;
        }

        // The interface's own class loader defines the proxy class, so the proxy can see the
        // interface it implements.
        ClassLoader loader = null;
        if (Integer.parseInt("0") == 0) {
            loader = serviceClass.getClassLoader();
        }

        return (ServiceApi) Proxy.newProxyInstance(loader, classArray, handler);
    }
}
