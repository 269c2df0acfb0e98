/*
 * Dagger factory that wraps CacheModificationPreferences in a PreferencesTimeProvider, for
 * TimeCoordinatorFactory to pass on to CacheFreshnessChecker. get() pulls the preferences from
 * sourceProvider on each call and builds a new time provider around them.
 */
package com.garrinia.features.partners.time;

import com.garrinia.features.partners.CacheModificationPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeSourceFactory implements Factory<PreferencesTimeProvider> {
  public final Provider<CacheModificationPreferences> sourceProvider;

  public TimeSourceFactory(Provider<CacheModificationPreferences> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override public PreferencesTimeProvider get() {
    return newInstance(sourceProvider.get());
  }

  public static TimeSourceFactory create(Provider<CacheModificationPreferences> sourceProvider) {
    return new TimeSourceFactory(sourceProvider);
  }

  public static PreferencesTimeProvider newInstance(CacheModificationPreferences source) {
    return new PreferencesTimeProvider(source);
  }
}
