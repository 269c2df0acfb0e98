/*
 * Dagger factory assembling a FilterStore from SharedPreferences and a FilterJsonMapper; a
 * GsonStoreFactory can fill the second provider because it is a Factory of that mapper type.
 */
package com.dornero.sales.store;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionStoreFactory implements Factory<FilterStore> {
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<FilterJsonMapper> gsonStoreProvider;

  public SessionStoreFactory(Provider<SharedPreferences> preferencesProvider,
      Provider<FilterJsonMapper> gsonStoreProvider) {
    this.preferencesProvider = preferencesProvider;
    this.gsonStoreProvider = gsonStoreProvider;
  }

  public static SessionStoreFactory create(Provider<SharedPreferences> preferencesProvider,
      Provider<FilterJsonMapper> gsonStoreProvider) {
    return new SessionStoreFactory(preferencesProvider, gsonStoreProvider);
  }

  public static FilterStore newInstance(SharedPreferences preferences, FilterJsonMapper jsonStore) {
    return new FilterStore(preferences, jsonStore);
  }

  @Override
  public FilterStore get() {
    // Both providers are resolved on every get, preferences first, and their results are passed in
    // that order to newInstance, producing a separate FilterStore per call.
    return newInstance(preferencesProvider.get(), gsonStoreProvider.get());
  }
}
