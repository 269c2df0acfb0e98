/*
 * Dagger factory that builds an AddProductOfferHandler directly through its constructor, from a
 * MarketplaceRetrofitService, a CartSessionManager and an Integer provided as lastQuantityCount.
 * get reads all three providers on every call. newInstance takes a primitive int.
 */
package com.garrinia.features.cart;

import com.garrinia.datasource.CartSessionManager;
import com.garrinia.ws.service.MarketplaceRetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketplaceCartFactory implements Factory<AddProductOfferHandler> {
  public final Provider<MarketplaceRetrofitService> serviceProvider;

  public final Provider<CartSessionManager> dataStoreProvider;

  public final Provider<Integer> lastQuantityCountProvider;

  public MarketplaceCartFactory(Provider<MarketplaceRetrofitService> serviceProvider,
      Provider<CartSessionManager> dataStoreProvider,
      Provider<Integer> lastQuantityCountProvider) {
    this.serviceProvider = serviceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.lastQuantityCountProvider = lastQuantityCountProvider;
  }

  @Override
  public AddProductOfferHandler get() {
    // The Integer from lastQuantityCountProvider is unboxed when passed to newInstance, so a null
    // from that provider throws NullPointerException here.
    return newInstance(serviceProvider.get(), dataStoreProvider.get(), lastQuantityCountProvider.get());
  }

  public static MarketplaceCartFactory create(
      Provider<MarketplaceRetrofitService> serviceProvider,
      Provider<CartSessionManager> dataStoreProvider,
      Provider<Integer> lastQuantityCountProvider) {
    return new MarketplaceCartFactory(serviceProvider, dataStoreProvider, lastQuantityCountProvider);
  }

  public static AddProductOfferHandler newInstance(MarketplaceRetrofitService service,
      CartSessionManager dataStore, int lastQuantityCount) {
    // Unlike the service factories, the result is not checked for null. The constructor always
    // yields an object.
    return new AddProductOfferHandler(service, dataStore, lastQuantityCount);
  }
}
