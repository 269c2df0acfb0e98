/*
 * Dagger factory for the SharedPreferences used by PartnersPreferencesStoreFactory. get() reads a
 * Context from contextProvider on every call and hands it to SettingsProviders.INSTANCE. Which
 * preferences file is opened is decided there. create() builds a new factory each time, unlike the
 * singleton no-argument factories.
 */
package com.garrinia.features.partners;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  public final Provider<Context> contextProvider;

  public SharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get());
  }

  public static SharedPreferencesFactory create(Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(Context context) {
    // The provider result is passed through dagger.internal.Preconditions.checkNotNullFromProvides in
    // the same way as the Gson factory.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SettingsProviders.INSTANCE.provideSharedPreferences(context));
  }
}
