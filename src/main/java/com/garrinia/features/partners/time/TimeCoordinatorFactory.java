/*
 * Dagger factory that builds a CacheFreshnessChecker from two time sources. One is a
 * SystemTimeProvider for the current clock and the other is a PreferencesTimeProvider, which
 * TimeSourceFactory builds over CacheModificationPreferences. The two fields keep their names as
 * they stand: providerProvider supplies the system clock and sourceProvider supplies the
 * preference-backed one.
 */
package com.garrinia.features.partners.time;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeCoordinatorFactory implements Factory<CacheFreshnessChecker> {
  public final Provider<SystemTimeProvider> providerProvider;

  public final Provider<PreferencesTimeProvider> sourceProvider;

  public TimeCoordinatorFactory(Provider<SystemTimeProvider> providerProvider,
      Provider<PreferencesTimeProvider> sourceProvider) {
    this.providerProvider = providerProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override public CacheFreshnessChecker get() {
    return newInstance(providerProvider.get(), sourceProvider.get());
  }

  public static TimeCoordinatorFactory create(Provider<SystemTimeProvider> providerProvider,
      Provider<PreferencesTimeProvider> sourceProvider) {
    return new TimeCoordinatorFactory(providerProvider, sourceProvider);
  }

  /**
   * The clock comes first and the preference source second, matching the CacheFreshnessChecker
   * constructor.
   */
  public static CacheFreshnessChecker newInstance(SystemTimeProvider provider,
      PreferencesTimeProvider source) {
    return new CacheFreshnessChecker(provider, source);
  }
}
