/*
 * Method annotation kept at runtime with one required boolean, so reflection can read enabled()
 * from the annotated method.
 */
package com.lanteza;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Boolean option declared on a method. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@Documented
public @interface RequestOption {
    boolean enabled();
}
