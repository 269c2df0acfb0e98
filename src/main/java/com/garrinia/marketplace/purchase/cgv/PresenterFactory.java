package com.garrinia.marketplace.purchase.cgv;

import com.garrinia.logger.Logger;
import com.garrinia.marketplace.utils.MarketplaceUtils;
import com.garrinia.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fresh presenter on every get(); nothing is cached, so scoping has to come from the
 * component.
 */
public final class PresenterFactory implements Factory<MktTermsOfSalesPresenterImpl> {
  public final Provider<Utils> utilsProvider;

  public final Provider<MarketplaceUtils> marketplaceUtilsProvider;

  public final Provider<MktTermsOfSalesContract.MktTermsOfSalesInteractor> interactorProvider;

  public final Provider<Logger> loggerProvider;

  public PresenterFactory(
      Provider<Utils> utilsProvider,
      Provider<MarketplaceUtils> marketplaceUtilsProvider,
      Provider<MktTermsOfSalesContract.MktTermsOfSalesInteractor> interactorProvider,
      Provider<Logger> loggerProvider) {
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
      Provider<Utils> utilsProvider,
      Provider<MarketplaceUtils> marketplaceUtilsProvider,
      Provider<MktTermsOfSalesContract.MktTermsOfSalesInteractor> interactorProvider,
      Provider<Logger> loggerProvider) {
    return new PresenterFactory(utilsProvider, marketplaceUtilsProvider, interactorProvider, loggerProvider);
  }

  /**
   * Constructor argument order must match MktTermsOfSalesPresenterImpl's constructor exactly.
   */
  public static MktTermsOfSalesPresenterImpl newInstance(
      Utils utils,
      MarketplaceUtils marketplaceUtils,
      MktTermsOfSalesContract.MktTermsOfSalesInteractor interactor,
      Logger logger) {
    return new MktTermsOfSalesPresenterImpl(utils, marketplaceUtils, interactor, logger);
  }
}
