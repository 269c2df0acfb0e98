package com.garrinia.app.config;

/**
 * Provides the application configuration.
 */
public interface AppConfigProvider {
    /**
     * Gives the configuration for the current app flavour.
     */
    AppConfig getAppConfig();
}
