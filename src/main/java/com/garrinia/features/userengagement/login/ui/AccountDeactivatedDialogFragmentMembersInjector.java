package com.garrinia.features.userengagement.login.ui;

import com.dornero.vpcore.route.Router;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.userengagement.login.presentation.AccountActivationViewModel;

import dagger.MembersInjector;

/**
 * Assigns the fragment's injected fields directly, so those fields must stay non-private and in
 * this package for the static setters to compile.
 */
public final class AccountDeactivatedDialogFragmentMembersInjector implements MembersInjector<AccountDeactivatedDialogFragment> {
  public static void injectRouter(AccountDeactivatedDialogFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectViewModelFactory(AccountDeactivatedDialogFragment instance,
      ViewModelFactory<AccountActivationViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
