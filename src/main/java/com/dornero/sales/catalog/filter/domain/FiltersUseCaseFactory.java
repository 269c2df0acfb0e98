/*
 * Produces SubFiltersUseCase objects from a repository provider. The sub-filter component uses it
 * as its use case provider.
 */
package com.dornero.sales.catalog.filter.domain;

import com.dornero.sales.catalog.filter.domain.repository.FiltersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersUseCaseFactory implements Factory<SubFiltersUseCase> {
  public final Provider<FiltersRepository> repositoryProvider;

  public FiltersUseCaseFactory(Provider<FiltersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubFiltersUseCase get() {
    // Resolves the repository on every call and returns a new SubFiltersUseCase, so two calls
    // never share an instance.
    return newInstance(repositoryProvider.get());
  }

  public static FiltersUseCaseFactory create(Provider<FiltersRepository> repositoryProvider) {
    return new FiltersUseCaseFactory(repositoryProvider);
  }

  public static SubFiltersUseCase newInstance(FiltersRepository repository) {
    return new SubFiltersUseCase(repository);
  }
}
