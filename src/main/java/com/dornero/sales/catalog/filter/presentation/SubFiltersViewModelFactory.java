/*
 * Builds SubFiltersViewModel objects from a use case, mapper, filter id and schedulers provider.
 * The sub-filter component passes an instance-backed filter id provider, so every view model from
 * one component gets the same id. For example, a component created with "color" gives each get a
 * new SubFiltersViewModel holding "color", plus a fresh use case and mapper.
 */
package com.dornero.sales.catalog.filter.presentation;

import com.dornero.sales.catalog.filter.domain.SubFiltersUseCase;
import com.garrinia.core.base.scheduler.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubFiltersViewModelFactory implements Factory<SubFiltersViewModel> {
  public final Provider<SubFiltersUseCase> interactorProvider;

  public final Provider<FiltersMapper> mapperProvider;

  public final Provider<String> filterIdProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public SubFiltersViewModelFactory(Provider<SubFiltersUseCase> interactorProvider,
      Provider<FiltersMapper> mapperProvider, Provider<String> filterIdProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.mapperProvider = mapperProvider;
    this.filterIdProvider = filterIdProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SubFiltersViewModel get() {
    // All four providers are resolved anew on each call, in parameter order.
    return newInstance(interactorProvider.get(), mapperProvider.get(), filterIdProvider.get(), schedulersProvider.get());
  }

  public static SubFiltersViewModelFactory create(
      Provider<SubFiltersUseCase> interactorProvider, Provider<FiltersMapper> mapperProvider,
      Provider<String> filterIdProvider, Provider<SchedulersProvider> schedulersProvider) {
    return new SubFiltersViewModelFactory(interactorProvider, mapperProvider, filterIdProvider, schedulersProvider);
  }

  /**
   * Direct construction path when all four values are already at hand.
   */
  public static SubFiltersViewModel newInstance(SubFiltersUseCase interactor, FiltersMapper mapper,
      String filterId, SchedulersProvider schedulersProvider) {
    return new SubFiltersViewModel(interactor, mapper, filterId, schedulersProvider);
  }
}
