/*
 * Gathers a reflected API method's metadata at construction time. The constructor reads the method
 * annotations and then the parameter annotations, and stores the results in fields that the
 * getters return unchanged. Five annotation types set pathName and path. Others set the adapter
 * and response types, flags, the auth annotation, the handler class and the headers. When the same
 * kind of annotation repeats, the one read last overwrites the earlier values.
 */
package com.lanteza;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class MethodMetadata {

    /**
     * Value returned by HttpMethods.getHttpMethod for the path annotation type that was found; it
     * stays null if none of the five is present.
     */
    private String pathName;
    private String path;
    private Class<? extends ApiCallResult> adapterType;
    private boolean isSpecial;
    private boolean isSecure;
    private RetryableOperation authAnnotation;
    private Type responseType;
    private boolean isOptional;
    private Annotation[] parameterAnnotations;
    private Type paramType;
    private boolean hasBody;
    private Method method;
    private NamedItem owner;
    private Class<? extends BodyConverter2> handlerClass;
    /**
     * Stays null until a MethodKeys annotation is read, so getHeaders can return null.
     */
    private Map<String, String> headers;

    public MethodMetadata(Method apiMethod, NamedItem owner) {
        method = apiMethod;
        this.owner = owner;
        // The default must be set before parseAnnotations runs, or a HandlerAnnotation override
        // would be replaced.
        handlerClass = DefaultHandler2.class;
        parseAnnotations();
        parseParameters();
    }

    private void parseAnnotations() {
        Annotation[] annotations = method.getAnnotations();
        Class<? extends Annotation> annotationType;
        // getAnnotations gives no guaranteed order, so if several path annotations are present,
        // whichever comes last sets pathName and path.
        for (Annotation annotation : annotations) {
            annotationType = annotation.annotationType();

            if (annotationType == ServiceOperation.class) {
                pathName = HttpMethods.getHttpMethod(annotationType);
                path = ((ServiceOperation) annotation).name();
            } else if (annotationType == MethodLabel.class) {
                pathName = HttpMethods.getHttpMethod(annotationType);
                path = ((MethodLabel) annotation).label();
            } else if (annotationType == MethodKey.class) {
                pathName = HttpMethods.getHttpMethod(annotationType);
                path = ((MethodKey) annotation).key();
            } else if (annotationType == MethodDescription.class) {
                pathName = HttpMethods.getHttpMethod(annotationType);
                path = ((MethodDescription) annotation).description();
            } else if (annotationType == MethodValue.class) {
                pathName = HttpMethods.getHttpMethod(annotationType);
                path = ((MethodValue) annotation).value();
            } else if (annotationType == ErrorHandlerTarget.class) {
                adapterType = ((ErrorHandlerTarget) annotation).handler();
                // Derives the response type from the adapter's generic superclass at the moment
                // the adapter is read.
                responseType = resolveResponseType(adapterType);
            } else if (annotationType == AbstractAnnotation.class) {
                isSpecial = ((AbstractAnnotation) annotation).special();
            } else if (annotationType == RequestOption.class) {
                isSecure = ((RequestOption) annotation).enabled();
            } else if (annotationType == RetryableOperation.class) {
                authAnnotation = (RetryableOperation) annotation;
            } else if (annotationType == HandlerAnnotation.class) {
                handlerClass = ((HandlerAnnotation) annotation).handlerClass();
            } else if (annotationType == MethodKeys.class) {
                String[] values = ((MethodKeys) annotation).values();
                for (String value : values) {
                    // Splits at the first colon: "Accept: text/plain" gives the name "Accept" and
                    // the value "text/plain". Only the value is trimmed. Every entry must contain
                    // a colon, or substring(0, -1) throws.
                    int separatorIndex = value.indexOf(':');
                    String headerName = value.substring(0, separatorIndex);
                    String headerVal = value.substring(separatorIndex + 1);
                    headerVal = headerVal.trim();

                    if (headers == null) {
                        headers = new HashMap<>();
                    }
                    // A repeated header name keeps only its last value.
                    headers.put(headerName, headerVal);

                }
            }
        }
    }

    private void parseParameters() {
        final Type[] genericParameterTypes = method.getGenericParameterTypes();
        final Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        final int count = parameterAnnotations.length;

        // One slot per parameter. It holds the last annotation seen on that parameter, and stays
        // null for a parameter with no annotations.
        Annotation[] methodParameterAnnotations = new Annotation[count];
        for (int i = 0; i < count; i++) {
            Type type = genericParameterTypes[i];
            for (Annotation annotation : parameterAnnotations[i]) {
                Class<? extends Annotation> annotationType = annotation.annotationType();
                // These types are recognised but change no field; they are only stored in the
                // array.
                if (annotationType == ParamKey.class || annotationType == ParamName.class || annotationType == OptionalFlags.class) {
                    // these only need to be recorded below
                } else if (annotationType == ParamTypeAnnotation.class) {
                    // If several parameters carry this annotation, the generic type of the last
                    // one wins.
                    this.paramType = type;
                } else if (annotationType == OptionalAnnotation.class) {
                    this.isOptional = true;
                } else if (annotationType == ParamFlag.class) {
                    hasBody = true;
                }
                methodParameterAnnotations[i] = annotation;
            }
        }
        this.parameterAnnotations = methodParameterAnnotations;
    }

    /**
     * Returns the first type argument of the adapter's generic superclass. For example, an adapter
     * extending Base<User> gives User. A superclass that is not parameterised gives null.
     */
    private Type resolveResponseType(Class<? extends ApiCallResult> adapterType) {
        Type type = null;
        try {
            Type superclass = adapterType.getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                ParameterizedType parameterized = (ParameterizedType) superclass;
                type = parameterized.getActualTypeArguments()[0];
            }
        } catch (MetadataException e) {
        }

        return type;
    }

    public boolean isSecure() {
        return isSecure;
    }

    public boolean hasAuth() {
        return authAnnotation != null;
    }

    public String getPathName() {
        return pathName;
    }

    public String getPath() {
        String localPath;
        try {
            // Strips one leading slash only: "/users" becomes "users", and "//x" becomes "/x".
            localPath = path.startsWith("/") ? path.substring(1) : path;
        } catch (MetadataException e) {
            localPath = null;
        }

        return localPath;
    }

    public Method getMethod() {
        return method;
    }

    public Class<? extends BodyConverter2> getHandlerClass() {
        return handlerClass;
    }

    public boolean isSpecial() {
        return isSpecial;
    }

    public NamedItem getOwner() {
        return owner;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Type getParamType() {
        return paramType;
    }

    public RetryableOperation getAuthAnnotation() {
        return authAnnotation;
    }

    public Annotation[] getParameterAnnotations() {
        return parameterAnnotations;
    }

    public Class<? extends ApiCallResult> getAdapterType() {
        return adapterType;
    }

    public Type getResponseType() {
        return responseType;
    }

    public boolean isOptional() {
        return isOptional;
    }

    public boolean isBodyRequired() {
        return hasBody;
    }

}
