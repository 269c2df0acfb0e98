/*
 * Dagger factory for SystemTimeProvider. create() always returns the one instance from
 * InstanceHolder. provideTimeProvider() builds a new SystemTimeProvider on every call, so the
 * factory is shared but the providers it returns are not.
 */
package com.garrinia.features.partners.time;

import dagger.internal.Factory;

public final class SystemTimeProviderFactory implements Factory<SystemTimeProvider> {
  @Override public SystemTimeProvider get() {
    return provideTimeProvider();
  }

  public static SystemTimeProviderFactory create() {
    return InstanceHolder.getInstance();
  }

  public static SystemTimeProvider provideTimeProvider() {
    return new SystemTimeProvider();
  }

  public static final class InstanceHolder {

    public static final SystemTimeProviderFactory INSTANCE = new SystemTimeProviderFactory();

    public static SystemTimeProviderFactory getInstance() {
      return INSTANCE;
    }
  }
}
