/*
 * Dagger factory producing a ColumnCountPreferences from SharedPreferences; create wraps the
 * provider, and get resolves it and builds a new instance through newInstance.
 */
package com.dornero.sales.store;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory<ColumnCountPreferences> {
  public final Provider<SharedPreferences> preferencesProvider;

  public PreferenceStoreFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferenceStoreFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new PreferenceStoreFactory(preferencesProvider);
  }

  public static ColumnCountPreferences newInstance(SharedPreferences preferences) {
    return new ColumnCountPreferences(preferences);
  }

  @Override
  public ColumnCountPreferences get() {
    // The SharedPreferences is looked up on each call rather than at construction, so the provider
    // is consulted only when an instance is requested.
    return newInstance(preferencesProvider.get());
  }
}
