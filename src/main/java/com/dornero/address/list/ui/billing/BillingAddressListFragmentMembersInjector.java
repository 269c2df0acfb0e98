/*
 * Sets the ViewModelFactory for BillingAddressListPresenter on a BillingAddressListFragment by
 * assigning the field directly, so that field must stay visible to this package.
 */
package com.dornero.address.list.ui.billing;

import com.dornero.address.list.presentation.billing.BillingAddressListPresenter;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

public final class BillingAddressListFragmentMembersInjector {
  public static void injectViewModelFactory(BillingAddressListFragment instance,
      ViewModelFactory<BillingAddressListPresenter> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
