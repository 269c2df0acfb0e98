/*
 * Dagger factory that produces a PartnersRepository from four dependencies, each built by a
 * factory in this package. These are the settings service, the PartnersCache, the
 * CacheFreshnessChecker and the CacheModificationPreferences. The same
 * CacheModificationPreferences type also feeds TimeSourceFactory, whose PreferencesTimeProvider
 * goes into the freshness checker.
 */
package com.garrinia.features.partners;

import com.garrinia.features.partners.time.CacheFreshnessChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for providing new objects for Dagger.
 */
public final class PartnersSettingsUseCaseFactory implements Factory<PartnersRepository> {
  public final Provider<PartnersSettingsService> serviceProvider;

  public final Provider<PartnersCache> cacheProvider;

  public final Provider<CacheFreshnessChecker> freshnessCheckerProvider;

  public final Provider<CacheModificationPreferences> preferencesProvider;

  public PartnersSettingsUseCaseFactory(Provider<PartnersSettingsService> serviceProvider,
      Provider<PartnersCache> cacheProvider,
      Provider<CacheFreshnessChecker> freshnessCheckerProvider,
      Provider<CacheModificationPreferences> preferencesProvider) {
    this.serviceProvider = serviceProvider;
    this.cacheProvider = cacheProvider;
    this.freshnessCheckerProvider = freshnessCheckerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override public PartnersRepository get() {
    // Each provider is read on every call, so every repository gets whatever instances those
    // providers return at that moment.
    return newInstance(serviceProvider.get(), cacheProvider.get(), freshnessCheckerProvider.get(), preferencesProvider.get());
  }

  public static PartnersSettingsUseCaseFactory create(Provider<PartnersSettingsService> serviceProvider,
      Provider<PartnersCache> cacheProvider,
      Provider<CacheFreshnessChecker> freshnessCheckerProvider,
      Provider<CacheModificationPreferences> preferencesProvider) {
    return new PartnersSettingsUseCaseFactory(serviceProvider, cacheProvider, freshnessCheckerProvider, preferencesProvider);
  }

  /**
   * The argument order must match the PartnersRepository constructor: service, cache, checker,
   * preferences.
   */
  public static PartnersRepository newInstance(PartnersSettingsService service,
      PartnersCache cache, CacheFreshnessChecker checker, CacheModificationPreferences preferences) {
    return new PartnersRepository(service, cache, checker, preferences);
  }
}
