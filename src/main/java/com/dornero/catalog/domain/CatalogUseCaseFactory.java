/*
 * Builds a FiltersUseCase for Dagger from a CatalogRepository. get() asks the held provider for a
 * repository on every call and passes it to newInstance, so each call returns a new use case,
 * while callers that already hold a repository can call newInstance directly.
 */
package com.dornero.catalog.domain;

import com.dornero.catalog.domain.repository.CatalogRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogUseCaseFactory implements Factory<FiltersUseCase> {
  public final Provider<CatalogRepository> repositoryProvider;

  public CatalogUseCaseFactory(Provider<CatalogRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static CatalogUseCaseFactory create(Provider<CatalogRepository> repositoryProvider) {
    return new CatalogUseCaseFactory(repositoryProvider);
  }

  public static FiltersUseCase newInstance(CatalogRepository repository) {
    return new FiltersUseCase(repository);
  }

  @Override
  public FiltersUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
