package com.garrinia.features.catalog;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifies the injected int that holds the catalog's column count.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ProductDisplayMode {
}
