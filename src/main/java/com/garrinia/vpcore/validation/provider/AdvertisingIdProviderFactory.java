/*
 * Dagger factory for AdvertisingIdProvider. get() asks the context provider on every call and
 * passes the result to newInstance. newInstance also builds a provider directly from a context,
 * without a Dagger provider.
 */
package com.garrinia.vpcore.validation.provider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A new provider on each get().
 */
public final class AdvertisingIdProviderFactory implements Factory<AdvertisingIdProvider> {
  public final Provider<Context> contextProvider;

  /**
   * The provider is only stored here; the context is not requested until get().
   */
  public AdvertisingIdProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdvertisingIdProvider get() {
    return newInstance(contextProvider.get());
  }

  public static AdvertisingIdProviderFactory create(Provider<Context> contextProvider) {
    return new AdvertisingIdProviderFactory(contextProvider);
  }

  public static AdvertisingIdProvider newInstance(Context context) {
    return new AdvertisingIdProvider(context);
  }
}
