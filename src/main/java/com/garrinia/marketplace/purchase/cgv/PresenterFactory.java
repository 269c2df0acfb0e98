/*
 * Dagger factory for the terms-of-sales presenter. get draws one instance from each of the four
 * providers, in the order string resources, price formatter, interactor, logger, and passes them
 * to the presenter constructor through newInstance. Nothing here caches the result, so each get
 * builds a new presenter and asks every provider again. Whether those dependencies are shared
 * depends on the providers themselves.
 */
package com.garrinia.marketplace.purchase.cgv;

import com.garrinia.logger.RemoteLogger;
import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.utils.ResourceStrings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<MktTermsOfSalesPresenterImpl> {
  /**
   * utilsProvider supplies ResourceStrings and marketplaceUtilsProvider supplies PriceFormatter;
   * the constructor, get and newInstance all keep that pairing.
   */
  public final Provider<ResourceStrings> utilsProvider;

  public final Provider<PriceFormatter> marketplaceUtilsProvider;

  public final Provider<MktTermsOfSalesContract.MktTermsOfSalesInteractor> interactorProvider;

  public final Provider<RemoteLogger> loggerProvider;

  public PresenterFactory(
      Provider<ResourceStrings> utilsProvider,
      Provider<PriceFormatter> marketplaceUtilsProvider,
      Provider<MktTermsOfSalesContract.MktTermsOfSalesInteractor> interactorProvider,
      Provider<RemoteLogger> loggerProvider) {
    this.utilsProvider = utilsProvider;
    this.marketplaceUtilsProvider = marketplaceUtilsProvider;
    this.interactorProvider = interactorProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MktTermsOfSalesPresenterImpl get() {
    return newInstance(
        utilsProvider.get(),
        marketplaceUtilsProvider.get(),
        interactorProvider.get(),
        loggerProvider.get());
  }

  public static PresenterFactory create(
      Provider<ResourceStrings> utilsProvider,
      Provider<PriceFormatter> marketplaceUtilsProvider,
      Provider<MktTermsOfSalesContract.MktTermsOfSalesInteractor> interactorProvider,
      Provider<RemoteLogger> loggerProvider) {
    return new PresenterFactory(utilsProvider, marketplaceUtilsProvider, interactorProvider, loggerProvider);
  }

  public static MktTermsOfSalesPresenterImpl newInstance(
      ResourceStrings utils,
      PriceFormatter marketplaceUtils,
      MktTermsOfSalesContract.MktTermsOfSalesInteractor interactor,
      RemoteLogger logger) {
    return new MktTermsOfSalesPresenterImpl(utils, marketplaceUtils, interactor, logger);
  }
}
