/*
 * Builds ProductOptionsRepositoryImpl instances around a ProductOptionsApi. get resolves the API
 * from its provider and passes it to newInstance, which calls the repository constructor.
 */
package com.dornero.productselection.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductOptionsRepositoryFactory implements Factory<ProductOptionsRepositoryImpl> {
  public final Provider<ProductOptionsApi> apiProvider;

  public ProductOptionsRepositoryFactory(Provider<ProductOptionsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProductOptionsRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static ProductOptionsRepositoryFactory create(Provider<ProductOptionsApi> apiProvider) {
    return new ProductOptionsRepositoryFactory(apiProvider);
  }

  /**
   * Each call allocates a new repository. Any sharing of the API instance comes from the provider
   * binding.
   */
  public static ProductOptionsRepositoryImpl newInstance(ProductOptionsApi api) {
    return new ProductOptionsRepositoryImpl(api);
  }
}
