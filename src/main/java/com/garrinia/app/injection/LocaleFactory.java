/*
 * Dagger factory for the locale manager. It reads the Application and the app info from their
 * providers, builds the manager through AppModule, and throws on a null result.
 */
package com.garrinia.app.injection;

import android.app.Application;

import com.dornero.vpcore.app.App;
import com.garrinia.locale.LocaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleFactory implements Factory<LocaleManager> {
  public final Provider<Application> applicationProvider;

  public final Provider<App> appInfoProvider;

  public LocaleFactory(Provider<Application> applicationProvider,
      Provider<App> appInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public LocaleManager get() {
    // Each get reads both providers and calls the module again, so this factory does not keep a
    // single locale manager.
    return provideLocaleManager(applicationProvider.get(), appInfoProvider.get());
  }

  public static LocaleFactory create(Provider<Application> applicationProvider,
      Provider<App> appInfoProvider) {
    return new LocaleFactory(applicationProvider, appInfoProvider);
  }

  public static LocaleManager provideLocaleManager(Application application, App appInfo) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocaleManager(application, appInfo));
  }
}
