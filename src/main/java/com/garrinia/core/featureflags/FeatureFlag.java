package com.garrinia.core.featureflags;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to mark methods which are backed by a feature flag.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface FeatureFlag {
    /**
     * Identifier of the feature flag.
     */
    String flagName();

    /**
     * Default value of the flag.
     */
    String defaultValue();

    /**
     * Additional information if the annotated element is currently work in progress.
     *
     * @return {@code true} if the annotated element is currently work in progress, {@code false} otherwise.
     */
    boolean workInProgress() default false;
}
