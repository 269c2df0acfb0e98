/*
 * Dagger factory for the general parameters repository. On each get it reads, in order, the
 * parameters service, an integer, the last-modification-date storage and the locale manager from
 * their providers, and hands them to LauncherModule. A null repository from the module throws.
 */
package com.garrinia.app.injection;

import com.garrinia.features.launcher.GeneralParametersRepository;
import com.garrinia.features.launcher.LastModificationDateStorage;
import com.garrinia.features.launcher.service.GeneralParametersService;
import com.garrinia.locale.LocaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralParametersFactory implements Factory<GeneralParametersRepository> {
  public final Provider<GeneralParametersService> generalParametersServiceProvider;

  /**
   * The Integer from this provider is unboxed into the int parameter, so a null value throws
   * NullPointerException inside get.
   */
  public final Provider<Integer> intProvider;

  public final Provider<LastModificationDateStorage> launcherStateProvider;

  public final Provider<LocaleManager> localeProvider;

  public GeneralParametersFactory(Provider<GeneralParametersService> generalParametersServiceProvider, Provider<Integer> intProvider, Provider<LastModificationDateStorage> launcherStateProvider, Provider<LocaleManager> localeProvider) {
    this.generalParametersServiceProvider = generalParametersServiceProvider;
    this.intProvider = intProvider;
    this.launcherStateProvider = launcherStateProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public GeneralParametersRepository get() {
    // All four providers are read again on every get, so any sharing of instances depends on the
    // providers, not on this factory.
    return provideGeneralParametersRepository(generalParametersServiceProvider.get(), intProvider.get(), launcherStateProvider.get(), localeProvider.get());
  }

  public static GeneralParametersFactory create(
      Provider<GeneralParametersService> generalParametersServiceProvider,
      Provider<Integer> intProvider,
      Provider<LastModificationDateStorage> launcherStateProvider,
      Provider<LocaleManager> localeProvider) {
    return new GeneralParametersFactory(generalParametersServiceProvider, intProvider, launcherStateProvider, localeProvider);
  }

  /**
   * The static form lets the graph pass values it already holds straight in, without going through
   * providers.
   */
  public static GeneralParametersRepository provideGeneralParametersRepository(GeneralParametersService generalParametersService,
      int intP, LastModificationDateStorage launcherState, LocaleManager locale) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(LauncherModule.INSTANCE.provideLauncherRepository(generalParametersService, intP, launcherState, locale));
  }
}
