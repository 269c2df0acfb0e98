/*
 * Writes injected collaborators straight into ProductSelectionFragment's fields, with one static
 * method per field. Each method only assigns its field and does no checks, so a null argument is
 * stored as it is.
 */
package com.dornero.productselection.ui;

import com.dornero.cart.interaction.ui.CartErrorUiHandler;
import com.dornero.cart.interaction.ui.CartUiCoordinator;
import com.dornero.flashsales.core.CartObserver;
import com.dornero.productselection.presentation.ProductOptionsViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.cart.AddToCartController;


public final class ProductSelectionFragmentMembersInjector {
  public static void injectViewModel(ProductSelectionFragment instance,
      ViewModelFactory<ProductOptionsViewModel> factory) {
    instance.factory = factory;
  }

  public static void injectCartObserver(ProductSelectionFragment instance, CartObserver observer) {
    instance.cartObserver = observer;
  }

  public static void injectCartUi(ProductSelectionFragment instance,
      CartErrorUiHandler cartUIHandler) {
    instance.cartErrorUiHandler = cartUIHandler;
  }

  public static void injectCartInteraction(ProductSelectionFragment instance,
      CartUiCoordinator cartInteraction) {
    // The CartUiCoordinator is stored in addToCartUiHandler.
    instance.addToCartUiHandler = cartInteraction;
  }

  public static void injectCartFeature(ProductSelectionFragment instance,
      AddToCartController cartFeature) {
    // The AddToCartController goes into addLegacyProductToCartResultUiHandler.
    instance.addLegacyProductToCartResultUiHandler = cartFeature;
  }
}
