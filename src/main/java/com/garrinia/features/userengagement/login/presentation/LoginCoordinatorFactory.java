/*
 * Creates SiteSelectionViewModel objects for Dagger from an App object and a LocaleManager. get
 * reads both providers and passes the results, in that order, to newInstance, which calls the
 * constructor.
 */
package com.garrinia.features.userengagement.login.presentation;

import com.dornero.vpcore.app.App;
import com.garrinia.locale.LocaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginCoordinatorFactory implements Factory<SiteSelectionViewModel> {
  public final Provider<App> appContextProvider;

  public final Provider<LocaleManager> localeProvider;

  public LoginCoordinatorFactory(Provider<App> appContextProvider,
      Provider<LocaleManager> localeProvider) {
    this.appContextProvider = appContextProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public SiteSelectionViewModel get() {
    // Each call builds a new view model. Any sharing of the App or LocaleManager instances comes
    // only from how the two providers behave.
    return newInstance(appContextProvider.get(), localeProvider.get());
  }

  public static LoginCoordinatorFactory create(Provider<App> appContextProvider,
      Provider<LocaleManager> localeProvider) {
    return new LoginCoordinatorFactory(appContextProvider, localeProvider);
  }

  public static SiteSelectionViewModel newInstance(App appContextProvider,
      LocaleManager localeProvider) {
    return new SiteSelectionViewModel(appContextProvider, localeProvider);
  }
}
