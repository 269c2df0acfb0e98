/*
 * Stores the ViewModelFactory in a PremiumSubscriptionFragment. The field is assigned directly, so
 * it must not be private.
 */
package com.dornero.premium.ui.banner;

import com.dornero.premium.presentation.PremiumBannerViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

public final class PremiumSubscriptionFragment_MembersInjector {
  public static void injectViewModel(PremiumSubscriptionFragment instance, ViewModelFactory<PremiumBannerViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
