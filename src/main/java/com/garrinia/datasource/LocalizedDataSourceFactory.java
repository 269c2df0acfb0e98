/*
 * Factory that builds a new RegistrationInfoDataSource on each get, reading a Context and a
 * LocaleManager from its two providers at that moment.
 */
package com.garrinia.datasource;

import android.content.Context;

import com.garrinia.locale.LocaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalizedDataSourceFactory
  implements Factory<RegistrationInfoDataSource>
{
  public final Provider<Context> contextProvider;
  public final Provider<LocaleManager> localeProvider;
  
  public LocalizedDataSourceFactory(Provider<Context> contextProvider, Provider<LocaleManager> localeProvider)
  {
    this.contextProvider = contextProvider;
    this.localeProvider = localeProvider;
  }
  
  @Override
  public RegistrationInfoDataSource get()
  {
    // Providers are read on every call rather than once in the constructor, so each instance gets
    // whatever the providers return at that time.
    return newInstance(contextProvider.get(), localeProvider.get());
  }
  
  public static LocalizedDataSourceFactory create(Provider<Context> contextProvider, Provider<LocaleManager> localeProvider)
  {
    return new LocalizedDataSourceFactory(contextProvider, localeProvider);
  }
  
  /**
   * newInstance is static and bypasses the providers, so an instance can be built directly from a
   * Context and a LocaleManager.
   */
  public static RegistrationInfoDataSource newInstance(Context context, LocaleManager localeManager)
  {
    return new RegistrationInfoDataSource(context, localeManager);
  }
}
