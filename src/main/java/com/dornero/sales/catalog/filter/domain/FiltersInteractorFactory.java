/*
 * Produces FiltersUseCase objects from a repository provider. Each get resolves the repository
 * again and constructs a new use case, with nothing cached.
 */
package com.dornero.sales.catalog.filter.domain;

import com.dornero.sales.catalog.filter.domain.repository.FiltersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersInteractorFactory implements Factory<FiltersUseCase> {
  public final Provider<FiltersRepository> repositoryProvider;

  public FiltersInteractorFactory(Provider<FiltersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FiltersUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static FiltersInteractorFactory create(Provider<FiltersRepository> repositoryProvider) {
    return new FiltersInteractorFactory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository; it skips the provider entirely.
   */
  public static FiltersUseCase newInstance(FiltersRepository repository) {
    return new FiltersUseCase(repository);
  }
}
