/*
 * Each call on the proxied interface looks up the method's MethodMetadata, building it once and
 * caching it in the registry's shared map, then builds an OkHttp Request from it and the arguments
 * and starts an HttpRequestTask on the AsyncTask thread pool. The call returns null at once; the
 * task is given the registry's result callback and client. HandlerRegistry holds what every call
 * shares: the client, header configurer, callback and the metadata cache.
 */
package com.lanteza;

import android.os.AsyncTask;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.http.HttpMethod;

/*
 * Turns a call on an annotated service interface into a request and runs it in an HttpRequestTask.
 */
public class ServiceInvocationHandler implements InvocationHandler {

    private final HandlerRegistry registry;

    public ServiceInvocationHandler(HandlerRegistry registry) {
        this.registry = registry;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        MethodMetadata metadata;
        // The cache map is locked while read and filled, as proxies may be called from several
        // threads; setHandlers must have supplied the map before the first call.
        synchronized (registry.handlers) {
            metadata = registry.handlers.get(method);
            if (metadata == null) {
                metadata = new MethodMetadata(method, registry.namedItem);
                registry.handlers.put(method, metadata);
            }
        }
        RequestTracker tracker = new RequestTracker(buildRequest(metadata, args), metadata);
        new HttpRequestTask(registry.resultCallback, registry.client)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new RequestTracker[]{tracker});
        // The interface method's result is always null, so methods should be void or object-typed,
        // as a null for a primitive return makes the proxy throw.
        return null;
    }

    /**
     * There is one annotation per parameter, matched to args by index; e.g. path "/users/{id}"
     * with a ParamName "id" argument of 42 becomes "/users/42", and the last ParamTypeAnnotation
     * argument becomes the body.
     */
    Request buildRequest(MethodMetadata metadata, Object[] args) throws Exception {
        String path = metadata.getPath();
        Annotation[] annotations = metadata.getParameterAnnotations();
        Object body = null;
        for (int i = 0; i < annotations.length; i++) {
            if (annotations[i] instanceof ParamName) {
                path = path.replace("{" + ((ParamName) annotations[i]).value() + "}", String.valueOf(args[i]));
            } else if (annotations[i] instanceof ParamTypeAnnotation) {
                body = args[i];
            }
        }
        // The owner's name and path are joined as one string; HttpUrl.get throws
        // IllegalArgumentException if the result is not a valid http or https URL.
        HttpUrl.Builder url = HttpUrl.get(metadata.getOwner().getName() + path).newBuilder();
        for (int i = 0; i < annotations.length; i++) {
            // A null argument adds no query parameter at all rather than an empty one.
            if (annotations[i] instanceof NamedParam && args[i] != null) {
                url.addQueryParameter(((NamedParam) annotations[i]).name(), String.valueOf(args[i]));
            }
        }
        RequestBody requestBody = null;
        if (metadata.getParamType() != null) {
            requestBody = ReflectionLogger.newInstance(metadata.getHandlerClass()).toRequestBody(body, metadata.getParamType());
        } else if (HttpMethod.requiresRequestBody(metadata.getPathName())) {
            requestBody = RequestBody.create(null, new byte[0]);
        }
        Request.Builder builder = new Request.Builder().url(url.build());
        if (metadata.getHeaders() != null) {
            for (Map.Entry<String, String> header : metadata.getHeaders().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        // The configurer runs after the fixed headers, so header() calls there replace any fixed
        // header of the same name.
        registry.headerConfigurer.applyHeaders(builder);
        // Each request is tagged with its own new SessionToken.
        return builder.method(metadata.getPathName(), requestBody).tag(new SessionToken()).build();
    }

    /**
     * Filled through its with-methods and setHandlers before the handler is used; the outer class
     * reads its private fields directly.
     */
    public static class HandlerRegistry {
        private NamedItem namedItem;
        private HeaderConfigurer headerConfigurer;
        private Repository resultCallback;
        private CertPinner certPinner;
        private OkHttpClient client;
        private Map<Method, MethodMetadata> handlers;

        public HandlerRegistry withNamedItem(NamedItem namedItem) {
            this.namedItem = namedItem;
            return this;
        }

        public HandlerRegistry withHeaderConfigurer(HeaderConfigurer headerConfigurer) {
            this.headerConfigurer = headerConfigurer;
            return this;
        }

        public HandlerRegistry withResultCallback(Repository resultCallback) {
            this.resultCallback = resultCallback;
            return this;
        }

        public HandlerRegistry withCertPinner(CertPinner certPinner) {
            this.certPinner = certPinner;
            return this;
        }

        public HandlerRegistry withClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public void setHandlers(Map<Method, MethodMetadata> handlers) {
            this.handlers = handlers;
        }
    }
}
