/*
 * Method annotation carrying an int timeout, kept at runtime so it can be read by reflection.
 */
package com.calbeza.forum.base.retrofit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DynamicTimeOut {
    int timeout();
}
