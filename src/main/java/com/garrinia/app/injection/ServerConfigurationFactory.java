/*
 * Static helper that asks ServerModule for the ServerConfiguration on each call and throws
 * NullPointerException if the module returns null.
 */
package com.garrinia.app.injection;

import com.garrinia.config.server.ServerConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ServerConfigurationFactory implements Factory<ServerConfiguration> {
    public static ServerConfiguration provideServerConfiguration() {
        return Preconditions.checkNotNullFromProvides(ServerModule.INSTANCE.provideServerConfiguration());
    }
}
