package com.garrinia.config.server;

import com.garrinia.config.server.types.ProductionServerConfiguration;

/**
 * Holder of the {@link ServerConfiguration} implementation that contains all the different backend urls.
 */
public final class ServerConfigurationHolder {

    public static final ServerConfigurationHolder INSTANCE = new ServerConfigurationHolder();

    /**
     * Public and mutable, so any code can swap the active configuration; it defaults to production
     * when the class loads.
     */
    public static ServerConfiguration configuration;

    static {
        configuration = new ProductionServerConfiguration();
    }

    /**
     * Returns the static field, so every caller, through the class or an instance, sees the same
     * configuration.
     */
    public static ServerConfiguration getConfiguration() {
        return configuration;
    }

}
