/*
 * Dagger factory for GetProductDetailsUseCase that holds a provider of ProductDetailsRepository
 * and defers resolving it until get is called. The static create wraps a provider, and newInstance
 * is the one place that calls the constructor.
 */
package com.dornero.flashsales.productdetails.domain;

import com.dornero.flashsales.productdetails.domain.repository.ProductDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsUseCaseFactory implements Factory<GetProductDetailsUseCase> {
  public final Provider<ProductDetailsRepository> providerProvider;

  public ProductDetailsUseCaseFactory(
      Provider<ProductDetailsRepository> provider) {
    this.providerProvider = provider;
  }

  @Override
  public GetProductDetailsUseCase get() {
    // Each call asks the provider for a repository and builds a new use case, so no instance is
    // cached here.
    return newInstance(providerProvider.get());
  }

  public static ProductDetailsUseCaseFactory create(
      Provider<ProductDetailsRepository> provider) {
    return new ProductDetailsUseCaseFactory(provider);
  }

  public static GetProductDetailsUseCase newInstance(ProductDetailsRepository provider) {
    return new GetProductDetailsUseCase(provider);
  }
}
