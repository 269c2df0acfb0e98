/*
 * Assembles a LoyaltySubscriptionInteractor from four sources: the catalog lookup plus the
 * outside-Orerpipe, cart and checkout add-product sources. The constructor stores one Provider per
 * source. get resolves all four and passes them to newInstance, which calls the interactor
 * constructor with the same argument order. create takes the same providers as the constructor and
 * only wraps it.
 */
package com.dornero.premium.domain;

import com.dornero.premium.domain.repository.AddLoyaltyProductFromCartSource;
import com.dornero.premium.domain.repository.AddLoyaltyProductFromCheckoutSource;
import com.dornero.premium.domain.repository.AddLoyaltyProductFromOutsideOrerpipeSource;
import com.dornero.premium.domain.repository.GetLoyaltyCatalogSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyUseCasesFactory implements Factory<LoyaltySubscriptionInteractor> {
  public final Provider<GetLoyaltyCatalogSource> catalogSourceProvider;

  public final Provider<AddLoyaltyProductFromOutsideOrerpipeSource> outsideOrerpipeSourceProvider;

  public final Provider<AddLoyaltyProductFromCartSource> cartSourceProvider;

  public final Provider<AddLoyaltyProductFromCheckoutSource> checkoutSourceProvider;

  public LoyaltyUseCasesFactory(
      Provider<GetLoyaltyCatalogSource> catalogSourceProvider,
      Provider<AddLoyaltyProductFromOutsideOrerpipeSource> outsideOrerpipeSourceProvider,
      Provider<AddLoyaltyProductFromCartSource> cartSourceProvider,
      Provider<AddLoyaltyProductFromCheckoutSource> checkoutSourceProvider) {
    this.catalogSourceProvider = catalogSourceProvider;
    this.outsideOrerpipeSourceProvider = outsideOrerpipeSourceProvider;
    this.cartSourceProvider = cartSourceProvider;
    this.checkoutSourceProvider = checkoutSourceProvider;
  }

  @Override
  public LoyaltySubscriptionInteractor get() {
    // All four providers are resolved on each call, in constructor parameter order, and the result
    // is a new interactor; nothing is cached in this factory.
    return newInstance(catalogSourceProvider.get(), outsideOrerpipeSourceProvider.get(),
        cartSourceProvider.get(), checkoutSourceProvider.get());
  }

  public static LoyaltyUseCasesFactory create(
      Provider<GetLoyaltyCatalogSource> catalogSourceProvider,
      Provider<AddLoyaltyProductFromOutsideOrerpipeSource> outsideOrerpipeSourceProvider,
      Provider<AddLoyaltyProductFromCartSource> cartSourceProvider,
      Provider<AddLoyaltyProductFromCheckoutSource> checkoutSourceProvider) {
    return new LoyaltyUseCasesFactory(catalogSourceProvider, outsideOrerpipeSourceProvider, cartSourceProvider, checkoutSourceProvider);
  }

  /**
   * Callers that already hold the four sources can build the interactor here without providers;
   * keep the parameter order matched to the interactor constructor.
   */
  public static LoyaltySubscriptionInteractor newInstance(GetLoyaltyCatalogSource catalogSource,
                                                          AddLoyaltyProductFromOutsideOrerpipeSource outsideOrerpipeSource, AddLoyaltyProductFromCartSource cartSource, AddLoyaltyProductFromCheckoutSource checkoutSource) {
    return new LoyaltySubscriptionInteractor(catalogSource, outsideOrerpipeSource, cartSource, checkoutSource);
  }
}
