/*
 * Dagger factory assembling a SortPreferences from SharedPreferences and a SortJsonConverter; a
 * JsonStoreFactory can fill the second provider because it is a Factory of that converter type.
 */
package com.dornero.sales.store;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory<SortPreferences> {
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<SortJsonConverter> jsonStoreProvider;

  public SettingsStoreFactory(Provider<SharedPreferences> preferencesProvider,
      Provider<SortJsonConverter> jsonStoreProvider) {
    this.preferencesProvider = preferencesProvider;
    this.jsonStoreProvider = jsonStoreProvider;
  }

  public static SettingsStoreFactory create(Provider<SharedPreferences> preferencesProvider,
      Provider<SortJsonConverter> jsonStoreProvider) {
    return new SettingsStoreFactory(preferencesProvider, jsonStoreProvider);
  }

  public static SortPreferences newInstance(SharedPreferences preferences,
      SortJsonConverter jsonStore) {
    return new SortPreferences(preferences, jsonStore);
  }

  @Override
  public SortPreferences get() {
    // Each get resolves both providers, preferences first, and hands them in that order to
    // newInstance, producing a separate SortPreferences per call.
    return newInstance(preferencesProvider.get(), jsonStoreProvider.get());
  }
}
