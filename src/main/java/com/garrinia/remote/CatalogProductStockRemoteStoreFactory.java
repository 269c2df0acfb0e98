/*
 * Builds CatalogProductStockRemoteImpl instances from a provided CatalogProductStockService. The
 * factory's type is the concrete implementation, not the CatalogProductStockRemoteStore interface.
 * get() draws a service from the provider and constructs a new instance on every call without
 * caching. create wraps a provider, and newInstance builds directly from a service already in
 * hand.
 */
package com.garrinia.remote;

import com.garrinia.ws.service.CatalogProductStockService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogProductStockRemoteStoreFactory implements Factory<CatalogProductStockRemoteImpl> {
  public final Provider<CatalogProductStockService> serviceProvider;

  public CatalogProductStockRemoteStoreFactory(
      Provider<CatalogProductStockService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CatalogProductStockRemoteImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static CatalogProductStockRemoteStoreFactory create(
      Provider<CatalogProductStockService> serviceProvider) {
    return new CatalogProductStockRemoteStoreFactory(serviceProvider);
  }

  public static CatalogProductStockRemoteImpl newInstance(CatalogProductStockService service) {
    return new CatalogProductStockRemoteImpl(service);
  }
}
