/*
 * Static helpers that each write one dependency straight into a field of a ConfirmationActivity,
 * so those fields must be reachable from this package. Each helper only assigns, so calling one
 * again replaces the earlier value, and none depends on another having run first. Several method
 * names differ from the field they fill, so go by the assigned field.
 */
package com.dornero.confirmation.ui;

import com.dornero.confirmation.presentation.ConfirmationViewModel;
import com.dornero.confirmation.presentation.ConfirmationWebViewClient;
import com.dornero.confirmation.presentation.image.ConfirmationBackgroundImageResolver;
import com.dornero.orderpipe.common.OrderPipeIntentFactory;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.locale.LocaleManager;
import com.garrinia.router.intentbuilder.HomeIntentFactory;
import com.garrinia.router.intentbuilder.postsales.OrdersIntentBuilder;


public final class ConfirmationActivityInjector {
  public static void injectBackgroundImageUrlProvider(ConfirmationActivity instance,
      ConfirmationBackgroundImageResolver backgroundImageUrlProvider) {
    instance.confirmationImageUrlProvider = backgroundImageUrlProvider;
  }

  /**
   * Fills homeIntentBuilderFactory, not a field named after the method.
   */
  public static void injectIntentBuilder(ConfirmationActivity instance,
      HomeIntentFactory homeIntentBuilderFactory) {
    instance.homeIntentBuilderFactory = homeIntentBuilderFactory;
  }

  public static void injectLocale(ConfirmationActivity instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  public static void injectPostsalesIntentBuilder(ConfirmationActivity instance,
      OrdersIntentBuilder postsalesIntentBuilder) {
    instance.ordersIntentBuilder = postsalesIntentBuilder;
  }

  /**
   * Stores the OrderPipeIntentFactory in the field named router.
   */
  public static void injectOrderPipe(ConfirmationActivity instance, OrderPipeIntentFactory router) {
    instance.router = router;
  }

  /**
   * Despite its name, this stores a ConfirmationWebViewClient in the activity's web view client
   * field; no presenter is involved.
   */
  public static void injectPresenter(ConfirmationActivity instance,
      ConfirmationWebViewClient trustedShopWebViewClient) {
    instance.trustedShopWebViewClient = trustedShopWebViewClient;
  }

  public static void injectViewModelFactory(ConfirmationActivity instance,
      ViewModelFactory<ConfirmationViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
