/*
 * Fills the two injectable fields of AccountDeactivatedDialogFragment, its view-model factory and
 * its Router. A caller can use injectMembers, which reads both values from Providers, or call the
 * two static setters with values it already holds. DaggerAccountDialogComponent uses the static
 * setters.
 */
package com.garrinia.features.userengagement.login.ui;

import com.dornero.vpcore.route.Router;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.userengagement.login.presentation.AccountActivationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountDeactivatedDialogFragmentMembersInjector implements MembersInjector<AccountDeactivatedDialogFragment> {
  private final Provider<ViewModelFactory<AccountActivationViewModel>> viewModelFactoryProvider;
  private final Provider<Router> routerProvider;

  public AccountDeactivatedDialogFragmentMembersInjector(
      Provider<ViewModelFactory<AccountActivationViewModel>> viewModelFactoryProvider, Provider<Router> routerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(AccountDeactivatedDialogFragment instance) {
    // Each Provider is asked afresh on every injection. The factory is written before the router.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Writes the field directly with no check, so a null router is stored as null.
   */
  public static void injectRouter(AccountDeactivatedDialogFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectViewModelFactory(AccountDeactivatedDialogFragment instance,
      ViewModelFactory<AccountActivationViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
