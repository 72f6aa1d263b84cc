package com.lanteza;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The ErrorHandlerTarget names the ApiCallResult class for the annotated method.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ErrorHandlerTarget {
    /**
     * Specify the ApiCallResult class for the annotated method
     *
     * @return the ApiCallResult class for the annotated method
     */
    Class<? extends ApiCallResult> handler();

}
