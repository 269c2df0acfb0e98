/*
 * Gives an AccountFormFragment its view model factory. injectMembers always throws
 * UnsupportedOperationException.
 */
package com.dornero.features.address.editing.ui.account;

import com.dornero.features.address.editing.presentation.account.AccountAddressViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

public final class AccountFormFragmentMembersInjector implements MembersInjector<AccountFormFragment> {
  // Members are only injected through the static helper below.
  @Override
  public void injectMembers(AccountFormFragment instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectViewModel(AccountFormFragment instance,
      ViewModelFactory<AccountAddressViewModel> viewModel) {
    // Writes straight into the fragment's field, so viewModelFactory must stay visible to this
    // package.
    instance.viewModelFactory = viewModel;
  }
}
