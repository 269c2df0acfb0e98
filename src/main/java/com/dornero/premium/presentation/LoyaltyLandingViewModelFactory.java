/*
 * Builds the LoyaltyLandingViewModel from six dependencies: the subscription and config
 * interactors, two mappers, a CrashReporter and a SchedulersProvider. The constructor stores one
 * Provider per dependency. get resolves each of them and passes them to newInstance, which
 * forwards them to the view model constructor in the same order.
 */
package com.dornero.premium.presentation;

import com.dornero.premium.domain.LoyaltyConfigInteractor;
import com.dornero.premium.domain.LoyaltySubscriptionInteractor;
import com.dornero.premium.presentation.mapper.LoyaltyAddedToCartMapper;
import com.dornero.premium.presentation.mapper.LoyaltyConfigurationMapper;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyLandingViewModelFactory implements Factory<LoyaltyLandingViewModel> {
  public final Provider<LoyaltySubscriptionInteractor> loyaltyUseCasesProvider;

  public final Provider<LoyaltyConfigInteractor> configUseCaseProvider;

  /**
   * Field names differ from their types: loyaltyMapperProvider yields LoyaltyAddedToCartMapper and
   * productMapperProvider yields LoyaltyConfigurationMapper.
   */
  public final Provider<LoyaltyAddedToCartMapper> loyaltyMapperProvider;

  public final Provider<LoyaltyConfigurationMapper> productMapperProvider;

  /**
   * trackerProvider supplies the CrashReporter passed to the view model.
   */
  public final Provider<CrashReporter> trackerProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public LoyaltyLandingViewModelFactory(
      Provider<LoyaltySubscriptionInteractor> loyaltyUseCasesProvider,
      Provider<LoyaltyConfigInteractor> configUseCaseProvider,
      Provider<LoyaltyAddedToCartMapper> loyaltyMapperProvider,
      Provider<LoyaltyConfigurationMapper> productMapperProvider,
      Provider<CrashReporter> trackerProvider, Provider<SchedulersProvider> schedulersProvider) {
    this.loyaltyUseCasesProvider = loyaltyUseCasesProvider;
    this.configUseCaseProvider = configUseCaseProvider;
    this.loyaltyMapperProvider = loyaltyMapperProvider;
    this.productMapperProvider = productMapperProvider;
    this.trackerProvider = trackerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LoyaltyLandingViewModel get() {
    // Every call returns a new view model built from freshly resolved providers. Whether the
    // interactors and mappers inside it are shared depends on how those providers are bound.
    return newInstance(loyaltyUseCasesProvider.get(), configUseCaseProvider.get(),
        loyaltyMapperProvider.get(), productMapperProvider.get(), trackerProvider.get(), schedulersProvider.get());
  }

  /**
   * This static alternative to the constructor takes the same six providers in the same order.
   */
  public static LoyaltyLandingViewModelFactory create(
      Provider<LoyaltySubscriptionInteractor> loyaltyUseCasesProvider,
      Provider<LoyaltyConfigInteractor> configUseCaseProvider,
      Provider<LoyaltyAddedToCartMapper> loyaltyMapperProvider,
      Provider<LoyaltyConfigurationMapper> productMapperProvider,
      Provider<CrashReporter> trackerProvider, Provider<SchedulersProvider> schedulersProvider) {
    return new LoyaltyLandingViewModelFactory(loyaltyUseCasesProvider, configUseCaseProvider, loyaltyMapperProvider, productMapperProvider,
        trackerProvider, schedulersProvider);
  }

  /**
   * All six parameters have distinct types, so the compiler rejects a swapped argument. The order
   * must still follow the view model constructor.
   */
  public static LoyaltyLandingViewModel newInstance(LoyaltySubscriptionInteractor loyaltyUseCases,
                                                    LoyaltyConfigInteractor configUseCase, LoyaltyAddedToCartMapper loyaltyMapper, LoyaltyConfigurationMapper productMapper, CrashReporter tracker, SchedulersProvider schedulersProvider) {
    return new LoyaltyLandingViewModel(loyaltyUseCases, configUseCase, loyaltyMapper, productMapper, tracker, schedulersProvider);
  }
}
