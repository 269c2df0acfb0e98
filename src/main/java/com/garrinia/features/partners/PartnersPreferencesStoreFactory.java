/*
 * Dagger factory that builds a CacheModificationPreferences around SharedPreferences. get() asks
 * preferencesProvider for the preferences on every call and wraps them in a new store. How many
 * SharedPreferences instances exist therefore depends on the injected provider. newInstance lets
 * the wrapping happen without a provider.
 */
package com.garrinia.features.partners;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnersPreferencesStoreFactory implements Factory<CacheModificationPreferences> {
  public final Provider<SharedPreferences> preferencesProvider;

  public PartnersPreferencesStoreFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override public CacheModificationPreferences get() {
    return newInstance(preferencesProvider.get());
  }

  public static PartnersPreferencesStoreFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new PartnersPreferencesStoreFactory(preferencesProvider);
  }

  public static CacheModificationPreferences newInstance(SharedPreferences preferences) {
    return new CacheModificationPreferences(preferences);
  }
}
