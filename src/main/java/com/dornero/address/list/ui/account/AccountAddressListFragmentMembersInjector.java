/*
 * Sets the ViewModelFactory for AccountAddressListPresenter on an AccountAddressListFragment by
 * assigning the field directly, so that field must stay visible to this package.
 */
package com.dornero.address.list.ui.account;

import com.dornero.address.list.presentation.account.AccountAddressListPresenter;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

public final class AccountAddressListFragmentMembersInjector {
  public static void injectViewModelFactory(AccountAddressListFragment instance,
      ViewModelFactory<AccountAddressListPresenter> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
