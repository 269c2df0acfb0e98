/*
 * Assigns injected dependencies straight into fields of a CartRecoveryBottomSheet, one static
 * method per field. There is no null check, so whatever value is passed, including null, is stored
 * as it is.
 */
package com.dornero.recovery.cart.ui;

import com.dornero.recovery.cart.presentation.CartRecoveryViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;

import dagger.MembersInjector;

public final class CartRecoveryBottomSheetMembersInjector {
  public static void injectIntentBuilder(CartRecoveryBottomSheet instance,
      OrderPipeIntentBuilder orderPipeIntentBuilder) {
    instance.orderPipeIntentBuilder = orderPipeIntentBuilder;
  }

  public static void injectViewModel(CartRecoveryBottomSheet instance,
      ViewModelFactory<CartRecoveryViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
