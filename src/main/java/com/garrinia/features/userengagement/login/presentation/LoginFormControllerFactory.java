/*
 * Builds CredentialsLoginViewModel instances for Dagger from six dependencies, each held in its
 * own Provider field: validators, a LocaleManager, a PlayServicesChecker and a SchedulersProvider.
 * get resolves every provider and passes the values to newInstance, which forwards them unchanged
 * to the view model constructor in the same order. A factory can be set up either through create
 * or through the public constructor.
 */
package com.garrinia.features.userengagement.login.presentation;

import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.features.userengagement.login.ui.PlayServicesChecker;
import com.garrinia.features.welcome.validation.WelcomeValidator;
import com.garrinia.locale.LocaleManager;
import com.garrinia.vpcore.validation.DefaultValidationStrategy;
import com.garrinia.vpcore.validation.ThirdPartyValidationStrategy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginFormControllerFactory implements Factory<CredentialsLoginViewModel> {
  public final Provider<WelcomeValidator> welcomeValidatorProvider;

  public final Provider<DefaultValidationStrategy> formValidatorProvider;

  public final Provider<ThirdPartyValidationStrategy> inputValidatorProvider;

  public final Provider<LocaleManager> localeProvider;

  public final Provider<PlayServicesChecker> loginRouterProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Providers are stored as given, with no null checks. A null provider only fails later, when get
   * calls it.
   */
  public LoginFormControllerFactory(Provider<WelcomeValidator> welcomeValidatorProvider,
      Provider<DefaultValidationStrategy> formValidatorProvider,
      Provider<ThirdPartyValidationStrategy> inputValidatorProvider,
      Provider<LocaleManager> localeProvider, Provider<PlayServicesChecker> loginRouterProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.welcomeValidatorProvider = welcomeValidatorProvider;
    this.formValidatorProvider = formValidatorProvider;
    this.inputValidatorProvider = inputValidatorProvider;
    this.localeProvider = localeProvider;
    this.loginRouterProvider = loginRouterProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CredentialsLoginViewModel get() {
    // Every call resolves all six providers and builds a new view model. The argument order
    // matches newInstance's parameters, and since all six types differ, a misordered argument
    // would not compile.
    return newInstance(welcomeValidatorProvider.get(), formValidatorProvider.get(),
        inputValidatorProvider.get(), localeProvider.get(), loginRouterProvider.get(),
        schedulersProvider.get());
  }

  public static LoginFormControllerFactory create(
      Provider<WelcomeValidator> welcomeValidatorProvider,
      Provider<DefaultValidationStrategy> formValidatorProvider,
      Provider<ThirdPartyValidationStrategy> inputValidatorProvider,
      Provider<LocaleManager> localeProvider, Provider<PlayServicesChecker> loginRouterProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new LoginFormControllerFactory(welcomeValidatorProvider, formValidatorProvider,
        inputValidatorProvider, localeProvider, loginRouterProvider, schedulersProvider);
  }

  /**
   * Static, so a view model can be built from already-resolved values with no Provider involved.
   * The parameters are plain instances despite their Provider-style names.
   */
  public static CredentialsLoginViewModel newInstance(WelcomeValidator welcomeValidatorProvider,
      DefaultValidationStrategy formValidatorProvider,
      ThirdPartyValidationStrategy inputValidatorProvider, LocaleManager localeProvider,
      PlayServicesChecker loginRouterProvider, SchedulersProvider schedulersProvider) {
    return new CredentialsLoginViewModel(welcomeValidatorProvider, formValidatorProvider,
        inputValidatorProvider, localeProvider, loginRouterProvider, schedulersProvider);
  }
}
