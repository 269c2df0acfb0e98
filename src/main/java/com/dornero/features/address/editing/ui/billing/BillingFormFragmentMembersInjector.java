/*
 * Gives a BillingFormFragment its view model factory. injectMembers always throws
 * UnsupportedOperationException.
 */
package com.dornero.features.address.editing.ui.billing;

import com.dornero.features.address.editing.presentation.billing.BillingAddressViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

public final class BillingFormFragmentMembersInjector implements MembersInjector<BillingFormFragment> {
  // Members are only injected through the static helper below.
  @Override
  public void injectMembers(BillingFormFragment instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectViewModel(BillingFormFragment instance,
      ViewModelFactory<BillingAddressViewModel> viewModel) {
    // Assigns the fragment's field directly, so viewModelFactory must remain accessible from this
    // package.
    instance.viewModelFactory = viewModel;
  }
}
