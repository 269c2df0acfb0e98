/*
 * Builds a CatalogPaginationUseCase for Dagger from a CatalogRepository. get() takes a repository
 * from the held provider on each call and passes it to newInstance, so every call constructs a new
 * use case, while newInstance serves callers that already hold a repository directly.
 */
package com.dornero.catalog.domain;

import com.dornero.catalog.domain.repository.CatalogRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductUseCaseFactory implements Factory<CatalogPaginationUseCase> {
  public final Provider<CatalogRepository> repositoryProvider;

  public ProductUseCaseFactory(Provider<CatalogRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ProductUseCaseFactory create(Provider<CatalogRepository> repositoryProvider) {
    return new ProductUseCaseFactory(repositoryProvider);
  }

  public static CatalogPaginationUseCase newInstance(CatalogRepository repository) {
    return new CatalogPaginationUseCase(repository);
  }

  @Override
  public CatalogPaginationUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
