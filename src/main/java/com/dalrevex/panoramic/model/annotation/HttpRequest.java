/*
 * Declares a method annotation kept at runtime, so reflection can read a request's base URL,
 * refresh method, result class and arguments.
 */
package com.dalrevex.panoramic.model.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpRequest {

    /**
     * Only element with a default; each use must supply the other three.
     */
    String baseURL() default "http://app.sample-host.example/app/index/index/op/";

    String refreshMethod();

    Class<?> resultClass();

    String[] arguments();
}
