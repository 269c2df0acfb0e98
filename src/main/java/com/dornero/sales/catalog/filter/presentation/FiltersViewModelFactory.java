/*
 * Builds FiltersViewModel objects from five providers: use case, mapper, filter parameters,
 * tracker and schedulers. Construction and create only store the providers; the providers are
 * first resolved when get runs, and get then passes every value to the view model constructor.
 */
package com.dornero.sales.catalog.filter.presentation;

import com.dornero.flashsales.core.entity.FiltersParameter;
import com.dornero.sales.catalog.filter.domain.FiltersUseCase;
import com.dornero.sales.catalog.filter.tracker.FilterTracker;
import com.garrinia.core.base.scheduler.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersViewModelFactory implements Factory<FiltersViewModel> {
  public final Provider<FiltersUseCase> interactorProvider;

  public final Provider<FiltersMapper> mapperProvider;

  /**
   * Supplies the FiltersParameter value that the view model receives as its props argument.
   */
  public final Provider<FiltersParameter> propsProvider;

  public final Provider<FilterTracker> trackerProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public FiltersViewModelFactory(Provider<FiltersUseCase> interactorProvider,
      Provider<FiltersMapper> mapperProvider, Provider<FiltersParameter> propsProvider,
      Provider<FilterTracker> trackerProvider, Provider<SchedulersProvider> schedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.mapperProvider = mapperProvider;
    this.propsProvider = propsProvider;
    this.trackerProvider = trackerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public FiltersViewModel get() {
    // Resolves the providers in argument order on each call; if any get throws, no view model is
    // built. Providers without caching give each view model its own dependencies.
    return newInstance(interactorProvider.get(), mapperProvider.get(), propsProvider.get(), trackerProvider.get(), schedulersProvider.get());
  }

  /**
   * Equivalent to the constructor and resolves nothing.
   */
  public static FiltersViewModelFactory create(Provider<FiltersUseCase> interactorProvider,
      Provider<FiltersMapper> mapperProvider, Provider<FiltersParameter> propsProvider,
      Provider<FilterTracker> trackerProvider, Provider<SchedulersProvider> schedulersProvider) {
    return new FiltersViewModelFactory(interactorProvider, mapperProvider, propsProvider, trackerProvider, schedulersProvider);
  }

  /**
   * Direct construction path for callers that already hold all five values, bypassing the
   * providers.
   */
  public static FiltersViewModel newInstance(FiltersUseCase interactor, FiltersMapper mapper,
      FiltersParameter props, FilterTracker tracker, SchedulersProvider schedulersProvider) {
    return new FiltersViewModel(interactor, mapper, props, tracker, schedulersProvider);
  }
}
