/*
 * Injects two members into a CheckoutAddressListFragment by writing its fields directly: the
 * ViewModelFactory for CheckoutAddressListPresenter and an OrderPipeIntentBuilder. The two static
 * methods are independent of each other, so a caller must invoke both for the fragment to receive
 * both dependencies.
 */
package com.dornero.address.list.ui.checkout;

import com.dornero.address.list.presentation.checkout.CheckoutAddressListPresenter;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;

import dagger.MembersInjector;

public final class CheckoutAddressListFragmentMembersInjector {
  public static void injectViewModelFactory(CheckoutAddressListFragment instance,
      ViewModelFactory<CheckoutAddressListPresenter> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectOrderPipeIntentBuilder(CheckoutAddressListFragment instance,
      OrderPipeIntentBuilder orderPipeIntentBuilder) {
    instance.orderPipeIntentBuilder = orderPipeIntentBuilder;
  }
}
