package com.garrinia.features.userengagement.login.ui.di;

import com.garrinia.app.injection.ApplicationComponent;
import com.garrinia.features.userengagement.login.ui.ForgottenPasswordDialog;
import com.garrinia.features.userengagement.login.ui.LoginActivity;
import com.garrinia.features.userengagement.login.ui.LoginRedirectionActivity;

/**
 * Component for the login screens; the redirection activity parameter is an activity despite its
 * name.
 */
public interface LoginComponent {
  void injectLoginActivity(LoginActivity activity);

  void injectLoginRedirectionActivity(LoginRedirectionActivity dialog);

  void injectForgottenPasswordDialog(ForgottenPasswordDialog dialog);

  interface Builder {
    Builder applicationComponent(ApplicationComponent component);

    LoginComponent build();
  }
}
