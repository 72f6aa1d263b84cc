package com.lanteza;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Specifies the service operation associated with a method.
 * <p>
 * The {@code @ServiceOperation} annotation can only be applied to methods.
 */
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.METHOD)
public @interface ServiceOperation {

    /** Returns the service operation bound to this method
     *
     * @return the service operation bound to this method
     */
    String name();

}
