/*
 * Static setters that write cart handlers and a view-model factory into a ProductDetailsFragment's
 * fields. Each method touches exactly one field, so they can be called in any order.
 */
package com.dornero.flashsales.productdetails.ui;

import com.dornero.cart.interaction.ui.CartErrorUiHandler;
import com.dornero.cart.interaction.ui.CartUiCoordinator;
import com.dornero.flashsales.productdetails.presentation.ProductDetailsViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.cart.AddToCartController;


public final class ProductDetailsFragmentInjector {
  /**
   * Stores the AddToCartController in the field named addLegacyProductToCartResultUiHandler, not
   * in addToCartUiHandler.
   */
  public static void injectFeatureCart(ProductDetailsFragment instance,
      AddToCartController addToCartUiHandler) {
    instance.addLegacyProductToCartResultUiHandler = addToCartUiHandler;
  }

  /**
   * The CartUiCoordinator, not the AddToCartController, is what ends up in addToCartUiHandler.
   */
  public static void injectCartInteractionView(ProductDetailsFragment instance,
      CartUiCoordinator cartInteractionView) {
    instance.addToCartUiHandler = cartInteractionView;
  }

  public static void injectCartInteractionListener(ProductDetailsFragment instance,
      CartErrorUiHandler cartErrorUiHandler) {
    instance.cartErrorUiHandler = cartErrorUiHandler;
  }

  public static void injectViewModel(ProductDetailsFragment instance,
      ViewModelFactory<ProductDetailsViewModel> factory) {
    instance.factory = factory;
  }
}
