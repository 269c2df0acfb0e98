/*
 * Sets the single view-model factory field of AccountNotActivatedDialogFragment, either through
 * injectMembers with a Provider or through the static setter that DaggerAccountDialogComponent
 * calls with its own factory.
 */
package com.garrinia.features.userengagement.login.ui;

import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.userengagement.login.presentation.AccountActivationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountNotActivatedDialogFragmentMembersInjector implements MembersInjector<AccountNotActivatedDialogFragment> {
  private final Provider<ViewModelFactory<AccountActivationViewModel>> viewModelFactoryProvider;

  public AccountNotActivatedDialogFragmentMembersInjector(
      Provider<ViewModelFactory<AccountActivationViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(AccountNotActivatedDialogFragment instance) {
    // get is called on each injection, so whether two dialogs share one factory depends only on
    // how the Provider behaves.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AccountNotActivatedDialogFragment instance,
      ViewModelFactory<AccountActivationViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
