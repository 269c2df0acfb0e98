/*
 * Dagger Factory that builds CartPresenter directly with its constructor instead of going through
 * CartModule. It holds one provider per constructor argument. get resolves all nine in declaration
 * order and passes them to providePresenter, which calls new CartPresenter in that same order. The
 * static create and providePresenter let callers build the factory or the presenter without
 * calling get.
 */
package com.garrinia.marketplace.purchase.cart;

import com.garrinia.datasource.CartSessionManager;
import com.garrinia.datasource.config.MarketplaceConfig;
import com.garrinia.marketplace.purchase.notification.MktDialogsManager;
import com.garrinia.marketplace.utils.MktDeviceUtils;
import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartPresenterFactory implements Factory<CartPresenter> {
  /**
   * Supplies the interactor that performs the cart calls defined in MktCartContract.
   */
  public final Provider<MktCartContract.MktCartInteractor> interactorProvider;

  public final Provider<ResourceStrings> utilsProvider;

  public final Provider<PriceFormatter> marketplaceUtilsProvider;

  /**
   * Supplies the CartSessionManager that CartPresenter receives as its config argument.
   */
  public final Provider<CartSessionManager> configProvider;

  public final Provider<MktDeviceUtils> deviceUtilsProvider;

  public final Provider<SpanFormatter> spanFormatterProvider;

  public final Provider<MktDialogsManager> dialogsManagerProvider;

  public final Provider<CrashReporter> trackerProvider;

  /**
   * Supplies MarketplaceConfig, the last constructor argument. It is separate from the
   * CartSessionManager passed as config.
   */
  public final Provider<MarketplaceConfig> marketplaceConfigProvider;

  public CartPresenterFactory(Provider<MktCartContract.MktCartInteractor> interactorProvider,
      Provider<ResourceStrings> utilsProvider,
      Provider<PriceFormatter> marketplaceUtilsProvider,
      Provider<CartSessionManager> configProvider,
      Provider<MktDeviceUtils> deviceUtilsProvider, Provider<SpanFormatter> spanFormatterProvider,
      Provider<MktDialogsManager> dialogsManagerProvider, Provider<CrashReporter> trackerProvider,
      Provider<MarketplaceConfig> marketplaceConfigProvider) {
    this.interactorProvider = interactorProvider;
    this.utilsProvider = utilsProvider;
    this.marketplaceUtilsProvider = marketplaceUtilsProvider;
    this.configProvider = configProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.spanFormatterProvider = spanFormatterProvider;
    this.dialogsManagerProvider = dialogsManagerProvider;
    this.trackerProvider = trackerProvider;
    this.marketplaceConfigProvider = marketplaceConfigProvider;
  }

  @Override
  public CartPresenter get() {
    // Each get resolves every provider anew and always returns a new CartPresenter, so two get
    // calls never share a presenter. The injected dependencies may still be shared if their
    // providers are scoped.
    return providePresenter(interactorProvider.get(), utilsProvider.get(), marketplaceUtilsProvider.get(), configProvider.get(), deviceUtilsProvider.get(), spanFormatterProvider.get(), dialogsManagerProvider.get(), trackerProvider.get(), marketplaceConfigProvider.get());
  }

  public static CartPresenterFactory create(
      Provider<MktCartContract.MktCartInteractor> interactorProvider,
      Provider<ResourceStrings> utilsProvider,
      Provider<PriceFormatter> marketplaceUtilsProvider,
      Provider<CartSessionManager> configProvider,
      Provider<MktDeviceUtils> deviceUtilsProvider, Provider<SpanFormatter> spanFormatterProvider,
      Provider<MktDialogsManager> dialogsManagerProvider, Provider<CrashReporter> trackerProvider,
      Provider<MarketplaceConfig> marketplaceConfigProvider) {
    return new CartPresenterFactory(interactorProvider, utilsProvider, marketplaceUtilsProvider, configProvider, deviceUtilsProvider, spanFormatterProvider, dialogsManagerProvider, trackerProvider, marketplaceConfigProvider);
  }

  public static CartPresenter providePresenter(MktCartContract.MktCartInteractor interactor,
      ResourceStrings utils, PriceFormatter marketplaceUtils, CartSessionManager config,
      MktDeviceUtils deviceUtils, SpanFormatter spanFormatter, MktDialogsManager dialogsManager,
      CrashReporter tracker, MarketplaceConfig marketplaceConfig) {
    // No null check is applied here, since a constructor call cannot yield null.
    return new CartPresenter(interactor, utils, marketplaceUtils, config, deviceUtils, spanFormatter, dialogsManager, tracker, marketplaceConfig);
  }
}
