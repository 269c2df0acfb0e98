/*
 * Builds a GetCatalogUseCase for Dagger from a CatalogRepository. get() takes a repository from
 * the held provider on each call and hands it to newInstance, so every call constructs a new use
 * case, while newInstance alone serves callers that already have a repository.
 */
package com.dornero.catalog.domain;

import com.dornero.catalog.domain.repository.CatalogRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryUseCaseFactory implements Factory<GetCatalogUseCase> {
  public final Provider<CatalogRepository> repositoryProvider;

  public CategoryUseCaseFactory(Provider<CatalogRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static CategoryUseCaseFactory create(Provider<CatalogRepository> repositoryProvider) {
    return new CategoryUseCaseFactory(repositoryProvider);
  }

  public static GetCatalogUseCase newInstance(CatalogRepository repository) {
    return new GetCatalogUseCase(repository);
  }

  @Override
  public GetCatalogUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
