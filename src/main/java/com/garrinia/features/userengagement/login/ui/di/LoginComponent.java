/*
 * Declares injection entry points for the login activity, the login redirection activity and the
 * forgotten password dialog, plus a Builder that needs an ApplicationComponent.
 * DaggerLoginComponent implements it, and the overload is chosen by argument type.
 */
package com.garrinia.features.userengagement.login.ui.di;

import com.garrinia.app.injection.ApplicationComponent;
import com.garrinia.features.userengagement.login.ui.ForgottenPasswordDialog;
import com.garrinia.features.userengagement.login.ui.LoginActivity;
import com.garrinia.features.userengagement.login.ui.LoginRedirectionActivity;

public interface LoginComponent {
  void inject(LoginActivity activity);

  void inject(LoginRedirectionActivity dialog);

  void inject(ForgottenPasswordDialog dialog);

  interface Builder {
    Builder applicationComponent(ApplicationComponent component);

    LoginComponent build();
  }
}
