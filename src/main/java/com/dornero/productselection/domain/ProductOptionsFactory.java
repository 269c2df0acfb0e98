/*
 * Builds ProductOptionsUseCase objects for Dagger's Factory contract. get() asks the held provider
 * for a ProductOptionsRepository at call time and passes it to newInstance, which calls the use
 * case constructor, so every get() yields a new use case.
 */
package com.dornero.productselection.domain;

import com.dornero.productselection.domain.repository.ProductOptionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductOptionsFactory implements Factory<ProductOptionsUseCase> {
  public final Provider<ProductOptionsRepository> repository;

  public ProductOptionsFactory(Provider<ProductOptionsRepository> repository) {
    this.repository = repository;
  }

  public static ProductOptionsFactory create(Provider<ProductOptionsRepository> repository) {
    return new ProductOptionsFactory(repository);
  }

  public static ProductOptionsUseCase newInstance(ProductOptionsRepository repository) {
    return new ProductOptionsUseCase(repository);
  }

  @Override
  public ProductOptionsUseCase get() {
    return newInstance(repository.get());
  }
}
