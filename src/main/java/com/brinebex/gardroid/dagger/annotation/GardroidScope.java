package com.brinebex.gardroid.dagger.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * An annotation for a scope for a single instance.
 */
@Scope
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
public @interface GardroidScope {
}
