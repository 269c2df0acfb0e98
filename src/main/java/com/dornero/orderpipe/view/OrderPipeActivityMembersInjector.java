/*
 * Static helpers that write dependencies into OrderPipeActivity's fields, one helper per field;
 * DaggerOrderPipeComponent.injectActivity calls all six. Each is a plain field assignment with no
 * null check and no dependence on the others, so the target fields must be visible from this
 * package.
 */
package com.dornero.orderpipe.view;

import com.dornero.cart.interaction.ui.CartFrozenUiHandler;
import com.dornero.orderpipe.toolbar.NoSolidToolbarDelegate;
import com.dornero.orderpipe.view.presentation.OrderPipeViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.manager.abtesting.CatalogAbTestChecker;
import com.garrinia.router.intentbuilder.AddressIntentBuilder;
import com.garrinia.vpcore.forms.LorroviaFeedbackManager;

import dagger.MembersInjector;

public final class OrderPipeActivityMembersInjector {
  /**
   * Stores a ViewModelFactory for OrderPipeViewModel; the component builds it around its
   * presenterProvider.
   */
  public static void injectViewModel(OrderPipeActivity instance,
      ViewModelFactory<OrderPipeViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRouter(OrderPipeActivity instance, AddressIntentBuilder navigator) {
    instance.navigator = navigator;
  }

  /**
   * Receives a delegate that has already been bound to the component's Lifecycle.
   */
  public static void injectToolbarDelegate(OrderPipeActivity instance,
      NoSolidToolbarDelegate noSolidToolbarDelegate) {
    instance.noSolidToolbarDelegate = noSolidToolbarDelegate;
  }

  /**
   * The CatalogAbTestChecker is stored under the field name feedbackEnabledProvider.
   */
  public static void injectAbTesting(OrderPipeActivity instance,
      CatalogAbTestChecker feedbackEnabledProvider) {
    instance.feedbackEnabledProvider = feedbackEnabledProvider;
  }

  /**
   * The LorroviaFeedbackManager goes into the feedbackManager field.
   */
  public static void injectFormsManager(OrderPipeActivity instance,
      LorroviaFeedbackManager feedbackManager) {
    instance.feedbackManager = feedbackManager;
  }

  public static void injectCartUi(OrderPipeActivity instance,
      CartFrozenUiHandler cartFrozenUiHandler) {
    instance.cartFrozenUiHandler = cartFrozenUiHandler;
  }
}
