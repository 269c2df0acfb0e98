/*
 * Static setters that write the view-model factory and the password-recovery tracker into a
 * ForgottenPasswordDialog. DaggerLoginComponent calls both, factory first, when it injects the
 * dialog.
 */
package com.garrinia.features.userengagement.login.ui;

import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.userengagement.login.domain.tracking.PasswordRecoveryEmailTracker;
import com.garrinia.features.userengagement.login.presentation.ForgottenPasswordViewModel;


public final class ForgottenPasswordDialogMembersInjector {
  public static void injectViewModelFactory(ForgottenPasswordDialog instance,
      ViewModelFactory<ForgottenPasswordViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEventTracker(ForgottenPasswordDialog instance,
      PasswordRecoveryEmailTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
