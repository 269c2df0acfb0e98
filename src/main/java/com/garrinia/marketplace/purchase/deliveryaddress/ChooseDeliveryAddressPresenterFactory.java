/*
 * Dagger factory that builds ChooseDeliveryAddressPresenter from five providers. get() asks each
 * provider for a value on every call and passes them to newInstance, so each call yields a new
 * presenter and nothing is cached here. create only wraps the providers in a factory, while
 * newInstance builds a presenter straight from ready values. The argument order in both paths
 * follows the presenter constructor: interactor, strings, cart session, marketplace config,
 * dialogs manager.
 */
package com.garrinia.marketplace.purchase.deliveryaddress;

import com.garrinia.datasource.CartSessionManager;
import com.garrinia.datasource.config.MarketplaceConfig;
import com.garrinia.marketplace.purchase.notification.MktDialogsManager;
import com.garrinia.utils.ResourceStrings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseDeliveryAddressPresenterFactory implements Factory<ChooseDeliveryAddressPresenter> {
  public final Provider<MktChooseDeliveryAddress.Interactor> interactorProvider;

  public final Provider<ResourceStrings> userPreferencesProvider;

  public final Provider<CartSessionManager> cartDataSourceProvider;

  public final Provider<MarketplaceConfig> marketplaceConfigProvider;

  public final Provider<MktDialogsManager> dialogsManagerProvider;

  public ChooseDeliveryAddressPresenterFactory(
      Provider<MktChooseDeliveryAddress.Interactor> interactorProvider,
      Provider<ResourceStrings> userPreferencesProvider,
      Provider<CartSessionManager> cartDataSourceProvider,
      Provider<MarketplaceConfig> marketplaceConfigProvider,
      Provider<MktDialogsManager> dialogsManagerProvider) {
    this.interactorProvider = interactorProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.cartDataSourceProvider = cartDataSourceProvider;
    this.marketplaceConfigProvider = marketplaceConfigProvider;
    this.dialogsManagerProvider = dialogsManagerProvider;
  }

  /**
   * Providers are read in constructor order, so any provider side effects happen in that order on
   * each call.
   */
  @Override
  public ChooseDeliveryAddressPresenter get() {
    return newInstance(interactorProvider.get(), userPreferencesProvider.get(), cartDataSourceProvider.get(), marketplaceConfigProvider.get(), dialogsManagerProvider.get());
  }

  public static ChooseDeliveryAddressPresenterFactory create(
      Provider<MktChooseDeliveryAddress.Interactor> interactorProvider,
      Provider<ResourceStrings> userPreferencesProvider,
      Provider<CartSessionManager> cartDataSourceProvider,
      Provider<MarketplaceConfig> marketplaceConfigProvider,
      Provider<MktDialogsManager> dialogsManagerProvider) {
    return new ChooseDeliveryAddressPresenterFactory(interactorProvider, userPreferencesProvider, cartDataSourceProvider, marketplaceConfigProvider, dialogsManagerProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a presenter without going through
   * providers.
   */
  public static ChooseDeliveryAddressPresenter newInstance(
      MktChooseDeliveryAddress.Interactor interactor, ResourceStrings userPreferences,
      CartSessionManager cartDataSource, MarketplaceConfig marketplaceConfig,
      MktDialogsManager dialogsManager) {
    return new ChooseDeliveryAddressPresenter(interactor, userPreferences, cartDataSource, marketplaceConfig, dialogsManager);
  }
}
