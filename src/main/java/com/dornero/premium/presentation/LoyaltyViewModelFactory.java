/*
 * Builds PremiumBannerViewModel instances from the subscription interactor and a
 * SchedulersProvider. Both come from providers fixed at construction. get resolves them and passes
 * them to newInstance, which calls the view model constructor.
 */
package com.dornero.premium.presentation;

import com.dornero.premium.domain.LoyaltySubscriptionInteractor;
import com.garrinia.core.base.scheduler.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyViewModelFactory implements Factory<PremiumBannerViewModel> {
  public final Provider<LoyaltySubscriptionInteractor> loyaltyUseCasesProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public LoyaltyViewModelFactory(Provider<LoyaltySubscriptionInteractor> loyaltyUseCasesProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.loyaltyUseCasesProvider = loyaltyUseCasesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PremiumBannerViewModel get() {
    // Both providers are queried on each call, and each call yields a new PremiumBannerViewModel.
    return newInstance(loyaltyUseCasesProvider.get(), schedulersProvider.get());
  }

  public static LoyaltyViewModelFactory create(
      Provider<LoyaltySubscriptionInteractor> loyaltyUseCasesProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new LoyaltyViewModelFactory(loyaltyUseCasesProvider, schedulersProvider);
  }

  public static PremiumBannerViewModel newInstance(LoyaltySubscriptionInteractor loyaltyUseCases,
                                                   SchedulersProvider schedulersProvider) {
    return new PremiumBannerViewModel(loyaltyUseCases, schedulersProvider);
  }
}
