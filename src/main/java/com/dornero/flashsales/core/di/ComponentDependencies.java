package com.dornero.flashsales.core.di;

/**
 * Marker interface for specifying dependencies.
 *
 * <pre>
 *
 * public interface MyDependencies extends ComponentDependencies {
 *
 *   Something something();
 *
 * }
 * </pre>
 */
public interface ComponentDependencies {
}
