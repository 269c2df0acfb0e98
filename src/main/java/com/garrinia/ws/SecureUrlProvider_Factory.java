/*
 * Builds SecureUrlProvider instances for dependency injection. Each get() takes a fresh
 * DateLagStorage from the held provider and passes it to the constructor. create() wraps a
 * provider, and newInstance() builds directly from a storage value, so neither step caches an
 * instance.
 */
package com.garrinia.ws;

import com.garrinia.vpcore.validation.DateLagStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecureUrlProvider_Factory implements Factory<SecureUrlProvider> {
  private final Provider<DateLagStorage> dateLagStoreProvider;

  public SecureUrlProvider_Factory(Provider<DateLagStorage> dateLagStoreProvider) {
    this.dateLagStoreProvider = dateLagStoreProvider;
  }

  @Override
  public SecureUrlProvider get() {
    return newInstance(dateLagStoreProvider.get());
  }

  public static SecureUrlProvider_Factory create(Provider<DateLagStorage> dateLagStoreProvider) {
    return new SecureUrlProvider_Factory(dateLagStoreProvider);
  }

  public static SecureUrlProvider newInstance(DateLagStorage dateLagStore) {
    return new SecureUrlProvider(dateLagStore);
  }
}
