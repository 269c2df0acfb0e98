/*
 * Builds a SortingUseCase for Dagger from a CatalogRepository. get() resolves the held provider on
 * each call and passes the repository to newInstance, so every call yields a new use case, and
 * newInstance lets callers holding a repository skip the provider.
 */
package com.dornero.catalog.domain;

import com.dornero.catalog.domain.repository.CatalogRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterUseCaseFactory implements Factory<SortingUseCase> {
  public final Provider<CatalogRepository> repositoryProvider;

  public FilterUseCaseFactory(Provider<CatalogRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static FilterUseCaseFactory create(Provider<CatalogRepository> repositoryProvider) {
    return new FilterUseCaseFactory(repositoryProvider);
  }

  public static SortingUseCase newInstance(CatalogRepository repository) {
    return new SortingUseCase(repository);
  }

  @Override
  public SortingUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
