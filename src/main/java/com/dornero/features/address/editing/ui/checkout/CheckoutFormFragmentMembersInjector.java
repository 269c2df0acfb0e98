/*
 * Gives a CheckoutFormFragment its view model factory. injectMembers always throws
 * UnsupportedOperationException.
 */
package com.dornero.features.address.editing.ui.checkout;

import com.dornero.features.address.editing.presentation.checkout.CheckoutAddressViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

public final class CheckoutFormFragmentMembersInjector implements MembersInjector<CheckoutFormFragment> {
  // Members are only injected through the static helper below.
  @Override
  public void injectMembers(CheckoutFormFragment instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectViewModel(CheckoutFormFragment instance,
      ViewModelFactory<CheckoutAddressViewModel> viewModel) {
    // Direct field write, so viewModelFactory on the fragment must stay visible to this package.
    instance.viewModelFactory = viewModel;
  }
}
