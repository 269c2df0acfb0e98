/*
 * Dagger factory for the storage that keeps launch modification dates. It reads the locale manager
 * and the shared preferences from their providers, passes them to AppModule, and throws if the
 * result is null.
 */
package com.garrinia.app.injection;

import android.content.SharedPreferences;

import com.garrinia.features.launcher.LastModificationDateStorage;
import com.garrinia.locale.LocaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LauncherStateFactory implements Factory<LastModificationDateStorage> {
  public final Provider<LocaleManager> localeProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public LauncherStateFactory(Provider<LocaleManager> localeProvider, Provider<SharedPreferences> preferencesProvider) {
    this.localeProvider = localeProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LastModificationDateStorage get() {
    // The locale is read before the preferences, the same order as the module method's parameters.
    // Both providers are queried on every get.
    return provideLastModificationDateStorage(localeProvider.get(), preferencesProvider.get());
  }

  public static LauncherStateFactory create(Provider<LocaleManager> localeProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new LauncherStateFactory(localeProvider, preferencesProvider);
  }

  /**
   * Static entry point for graph code that already holds both values.
   */
  public static LastModificationDateStorage provideLastModificationDateStorage(LocaleManager locale,
      SharedPreferences preferences) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLastModificationDateStorage(locale, preferences));
  }
}
