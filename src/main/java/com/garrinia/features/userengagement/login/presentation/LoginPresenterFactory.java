/*
 * Supplies AccountActivationViewModel instances for Dagger from an ActivationMailUseCase provider
 * and a LocaleManager provider. get resolves the use case first and the locale second, then builds
 * the view model through newInstance.
 */
package com.garrinia.features.userengagement.login.presentation;

import com.garrinia.features.userengagement.login.domain.ActivationMailUseCase;
import com.garrinia.locale.LocaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<AccountActivationViewModel> {
  public final Provider<ActivationMailUseCase> loginRepositoryProvider;

  public final Provider<LocaleManager> localeProvider;

  public LoginPresenterFactory(Provider<ActivationMailUseCase> loginRepositoryProvider,
      Provider<LocaleManager> localeProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public AccountActivationViewModel get() {
    // A new view model is created on each call, and both providers are asked for a value every
    // time. The resulting instances are shared only if the providers return shared ones.
    return newInstance(loginRepositoryProvider.get(), localeProvider.get());
  }

  public static LoginPresenterFactory create(
      Provider<ActivationMailUseCase> loginRepositoryProvider,
      Provider<LocaleManager> localeProvider) {
    return new LoginPresenterFactory(loginRepositoryProvider, localeProvider);
  }

  public static AccountActivationViewModel newInstance(
      ActivationMailUseCase loginRepositoryProvider, LocaleManager localeProvider) {
    return new AccountActivationViewModel(loginRepositoryProvider, localeProvider);
  }
}
