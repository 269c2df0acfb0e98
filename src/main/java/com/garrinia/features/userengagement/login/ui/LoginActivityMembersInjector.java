/*
 * Static setters for the six injectable fields of LoginActivity.
 * DaggerLoginComponent.injectLoginActivityMembers calls them in this order: router, launcher
 * navigator, validation result handler, Facebook connector, tracker, then view-model factory.
 * There is no Provider-based injectMembers here, so callers must pass ready values.
 */
package com.garrinia.features.userengagement.login.ui;

import com.dornero.vpcore.route.Router;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.launcher.LauncherNavigator;
import com.garrinia.features.userengagement.facebook.FacebookConnector;
import com.garrinia.features.userengagement.login.domain.tracking.LoginPageTracker;
import com.garrinia.features.userengagement.login.presentation.CredentialsLoginViewModel;
import com.garrinia.vpcore.validation.ValidationResultHandler;


public final class LoginActivityMembersInjector {
  public static void injectRouter(LoginActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectStartupAppLauncher(LoginActivity instance,
      LauncherNavigator startupAppLauncher) {
    instance.startupAppLauncher = startupAppLauncher;
  }

  public static void injectValidationResultHandler(LoginActivity instance,
      ValidationResultHandler validationResultHandler) {
    instance.validationResultHandler = validationResultHandler;
  }

  /**
   * The login component passes a newly constructed FacebookConnector on every injection, so each
   * activity gets its own connector.
   */
  public static void injectFacebookConnector(LoginActivity instance,
      FacebookConnector facebookConnector) {
    instance.facebookConnector = facebookConnector;
  }

  public static void injectEventTracker(LoginActivity instance, LoginPageTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectViewModelFactory(LoginActivity instance,
      ViewModelFactory<CredentialsLoginViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
