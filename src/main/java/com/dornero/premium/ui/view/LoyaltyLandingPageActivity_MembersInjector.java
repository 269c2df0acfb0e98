/*
 * Writes dependencies straight into the fields of LoyaltyLandingPageActivity: locale manager,
 * banner image URL provider, toolbar delegate, order pipe intent builder and view model factory.
 * Each static method sets exactly one field and does not depend on the others being called first.
 */
package com.dornero.premium.ui.view;

import com.dornero.orderpipe.toolbar.NoSolidToolbarDelegate;
import com.dornero.premium.presentation.LoyaltyLandingViewModel;
import com.dornero.premium.presentation.image.BannerImageUrlProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.locale.LocaleManager;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;

import dagger.MembersInjector;

public final class LoyaltyLandingPageActivity_MembersInjector {
  public static void injectLocale(LoyaltyLandingPageActivity instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  /**
   * Despite its name, this method assigns a BannerImageUrlProvider to loyaltyImageUrlProvider.
   */
  public static void injectImageLoader(LoyaltyLandingPageActivity instance, BannerImageUrlProvider loyaltyImageUrlProvider) {
    instance.loyaltyImageUrlProvider = loyaltyImageUrlProvider;
  }

  public static void injectToolbarDelegate(LoyaltyLandingPageActivity instance, NoSolidToolbarDelegate noSolidToolbarDelegate) {
    instance.noSolidToolbarDelegate = noSolidToolbarDelegate;
  }

  public static void injectIntentBuilder(LoyaltyLandingPageActivity instance, OrderPipeIntentBuilder orderPipeIntentBuilder) {
    instance.orderPipeIntentBuilder = orderPipeIntentBuilder;
  }

  /**
   * The activity receives a factory for LoyaltyLandingViewModel here, not a view model instance.
   */
  public static void injectViewModel(LoyaltyLandingPageActivity instance, ViewModelFactory<LoyaltyLandingViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

}
