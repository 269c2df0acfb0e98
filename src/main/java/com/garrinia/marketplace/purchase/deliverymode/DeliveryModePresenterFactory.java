/*
 * Builds DeliveryModeOrderPresenter instances for injection through the dagger Factory interface.
 * The nine providers are held as given. Each get call resolves every provider and passes the
 * results in a fixed order to newPresenter, which calls the presenter constructor. The static
 * create method only wraps providers, while newPresenter builds a presenter directly from resolved
 * values. A new presenter is constructed on every get, so sharing one presenter depends on how the
 * caller scopes or caches this factory.
 */
package com.garrinia.marketplace.purchase.deliverymode;

import com.garrinia.datasource.CartSessionManager;
import com.garrinia.datasource.config.MarketplaceConfig;
import com.garrinia.locale.LocaleManager;
import com.garrinia.marketplace.database.DeliveryModesDataSource;
import com.garrinia.marketplace.purchase.notification.MktDialogsManager;
import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryModePresenterFactory
    implements Factory<DeliveryModeOrderPresenter> {
  /**
   * This provider supplies the interactor that the presenter uses for cart requests and tracking.
   */
  public final Provider<DeliveryModeContract.DeliveryModeInteractor> interactorProvider;

  /**
   * The field is named formatterProvider but supplies ResourceStrings; its position in the
   * argument list is what matters.
   */
  public final Provider<ResourceStrings> formatterProvider;

  /**
   * The field is named marketplaceUtilsProvider but supplies a PriceFormatter, which goes into the
   * third constructor slot.
   */
  public final Provider<PriceFormatter> marketplaceUtilsProvider;

  public final Provider<CartSessionManager> datasourceProvider;

  public final Provider<MarketplaceConfig> configProvider;

  public final Provider<MktDialogsManager> dialogsManagerProvider;

  /**
   * dataSourceProvider and datasourceProvider are separate fields: this one supplies
   * DeliveryModesDataSource, the other CartSessionManager.
   */
  public final Provider<DeliveryModesDataSource> dataSourceProvider;

  public final Provider<LocaleManager> localeProvider;

  public final Provider<CrashReporter> trackerProvider;

  public DeliveryModePresenterFactory(
      Provider<DeliveryModeContract.DeliveryModeInteractor> interactorProvider,
      Provider<ResourceStrings> formatterProvider,
      Provider<PriceFormatter> marketplaceUtilsProvider,
      Provider<CartSessionManager> datasourceProvider,
      Provider<MarketplaceConfig> configProvider,
      Provider<MktDialogsManager> dialogsManagerProvider,
      Provider<DeliveryModesDataSource> dataSourceProvider,
      Provider<LocaleManager> localeProvider,
      Provider<CrashReporter> trackerProvider) {
    this.interactorProvider = interactorProvider;
    this.formatterProvider = formatterProvider;
    this.marketplaceUtilsProvider = marketplaceUtilsProvider;
    this.datasourceProvider = datasourceProvider;
    this.configProvider = configProvider;
    this.dialogsManagerProvider = dialogsManagerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.localeProvider = localeProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DeliveryModeOrderPresenter get() {
    // Every provider is resolved here on each call, and the argument order must match
    // newPresenter's parameters.
    return newPresenter(
        interactorProvider.get(),
        formatterProvider.get(),
        marketplaceUtilsProvider.get(),
        datasourceProvider.get(),
        configProvider.get(),
        dialogsManagerProvider.get(),
        dataSourceProvider.get(),
        localeProvider.get(),
        trackerProvider.get());
  }

  public static DeliveryModePresenterFactory create(
      Provider<DeliveryModeContract.DeliveryModeInteractor> interactorProvider,
      Provider<ResourceStrings> formatterProvider,
      Provider<PriceFormatter> marketplaceUtilsProvider,
      Provider<CartSessionManager> datasourceProvider,
      Provider<MarketplaceConfig> configProvider,
      Provider<MktDialogsManager> dialogsManagerProvider,
      Provider<DeliveryModesDataSource> dataSourceProvider,
      Provider<LocaleManager> localeProvider,
      Provider<CrashReporter> trackerProvider) {
    return new DeliveryModePresenterFactory(
        interactorProvider,
        formatterProvider,
        marketplaceUtilsProvider,
        datasourceProvider,
        configProvider,
        dialogsManagerProvider,
        dataSourceProvider,
        localeProvider,
        trackerProvider);
  }

  public static DeliveryModeOrderPresenter newPresenter(
      DeliveryModeContract.DeliveryModeInteractor interactor,
      ResourceStrings formatter,
      PriceFormatter marketplaceUtils,
      CartSessionManager datasource,
      MarketplaceConfig config,
      MktDialogsManager dialogsManager,
      DeliveryModesDataSource dataSource,
      LocaleManager localeManager,
      CrashReporter tracker) {
    // The arguments are passed positionally in the order of the presenter constructor; reordering
    // parameters in one place without the other would send values to the wrong slots.
    return new DeliveryModeOrderPresenter(
        interactor,
        formatter,
        marketplaceUtils,
        datasource,
        config,
        dialogsManager,
        dataSource,
        localeManager,
        tracker);
  }
}
