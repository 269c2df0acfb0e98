package com.dornero.flashsales.core.di;

import java.util.Map;

/**
 * Implemented by classes that can provide {@link ComponentDependencies}.
 */
public interface HasComponentDependencies {

    /**
     * A map which provides {@link ComponentDependencies}, keyed by their class.
     *
     * @return {@link java.util.Map} of subclasses of {@link ComponentDependencies}
     */
    Map<Class<? extends ComponentDependencies>, ComponentDependencies> getDependencies();
}
