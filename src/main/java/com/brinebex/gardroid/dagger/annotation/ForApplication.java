/*
 * Marks a Dagger qualifier that separates bindings of the same type on fields, parameters and
 * methods, and keeps it visible at runtime.
 */
package com.brinebex.gardroid.dagger.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Target({
        java.lang.annotation.ElementType.FIELD,
        java.lang.annotation.ElementType.PARAMETER,
        java.lang.annotation.ElementType.METHOD
})
@Retention(RetentionPolicy.RUNTIME)
public @interface ForApplication {
}
