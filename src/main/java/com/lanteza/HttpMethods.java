/*
 * Holds five HTTP method names as constants and maps an annotation class to a method string.
 * getHttpMethod compares the class by identity against five annotation types and returns null for
 * any other class.
 */
package com.lanteza;

import androidx.constraintlayout.widget.R$1;

import java.lang.annotation.Annotation;

public final class HttpMethods {

    public static final String DELETE_METHOD = "DELETE";
    public static final String GET_METHOD = "GET";
    public static final String PATCH_METHOD = "PATCH";
    public static final String POST_METHOD = "POST";
    public static final String PUT_METHOD = "PUT";

    /**
     * Each match returns a string from R$1.startsWith or StringDecoder.copyValueOf, not one of the
     * constants above.
     */
    public static String getHttpMethod(Class<? extends Annotation> cls) {
        if (cls == MethodLabel.class) {
            return R$1.startsWith(629, "");
        }
        if (cls == ServiceOperation.class) {
            return StringDecoder.copyValueOf("", 19);
        }
        if (cls == MethodKey.class) {
            return R$1.startsWith(88, "");
        }
        if (cls == MethodDescription.class) {
            return R$1.startsWith(52, "DZEC");
        }
        if (cls == MethodValue.class) {
            return StringDecoder.copyValueOf("", 79);
        }
        // A null or unlisted annotation class matches no branch and gives null.
        return null;
    }
}
