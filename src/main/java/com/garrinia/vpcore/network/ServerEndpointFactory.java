/*
 * Exposes a static method that returns NetworkModule's base URL string and throws
 * NullPointerException when it is null.
 */
package com.garrinia.vpcore.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ServerEndpointFactory implements Factory<String> {
  public static String provideEndpoint() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.getBaseUrl());
  }
}
