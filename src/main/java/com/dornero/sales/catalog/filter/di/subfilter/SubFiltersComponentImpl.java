/*
 * Builds the object graph for a sub-filter screen and injects it into a SubFiltersFragment. The
 * static factory rejects null arguments, then the constructor wires the providers once. Repository
 * and schedulers come from the dependencies object, the use case wraps the repository, and the
 * view model provider combines the use case, mapper, filter id and schedulers. The use case,
 * mapper and dependency lookups are not cached, so each view model request rebuilds them.
 * Injection gives the fragment a ViewModelFactory that wraps the view model provider.
 */
package com.dornero.sales.catalog.filter.di.subfilter;

import com.dornero.sales.catalog.filter.domain.FiltersUseCaseFactory;
import com.dornero.sales.catalog.filter.domain.SubFiltersUseCase;
import com.dornero.sales.catalog.filter.domain.repository.FiltersRepository;
import com.dornero.sales.catalog.filter.presentation.FilterMapperFactory;
import com.dornero.sales.catalog.filter.presentation.SubFiltersViewModel;
import com.dornero.sales.catalog.filter.presentation.SubFiltersViewModelFactory;
import com.dornero.sales.catalog.filter.ui.SubFiltersFragment;
import com.dornero.sales.catalog.filter.ui.SubFiltersFragmentMembersInjector;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubFiltersComponentImpl implements SubFiltersComponent {
  public Provider<FiltersRepository> filtersRepositoryProvider;

  public Provider<SubFiltersUseCase> filtersInteractorProvider;

  /**
   * Returns the same filter id passed at creation on every call; Factory.create has already
   * rejected null.
   */
  public Provider<String> filterIdProvider;

  public Provider<SchedulersProvider> schedulersProviderProvider;

  public Provider<SubFiltersViewModel> viewModelProvider;

  public final SubFiltersComponentImpl subFiltersComponentImpl = this;

  public SubFiltersComponentImpl(SubFiltersDependencies subFiltersDependenciesParam,
      String filterIdParam) {

    initialize(subFiltersDependenciesParam, filterIdParam);

  }

  public static SubFiltersComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Order matters: each factory receives the field values as they are when it is created, so
   * moving a line above the assignment it depends on would pass null into that factory.
   */
  public final void initialize(final SubFiltersDependencies subFiltersDependenciesParam,
      final String filterIdParam) {
    this.filtersRepositoryProvider = new FiltersRepositoryFactory(subFiltersDependenciesParam);
    this.filtersInteractorProvider = FiltersUseCaseFactory.create(filtersRepositoryProvider);
    this.filterIdProvider = dagger.internal.InstanceFactory.create(filterIdParam);
    this.schedulersProviderProvider = new SchedulersProviderFactory(subFiltersDependenciesParam);
    // The mapper comes from the shared FilterMapperFactory singleton and is not kept in a field.
    this.viewModelProvider = SubFiltersViewModelFactory.create(filtersInteractorProvider, FilterMapperFactory.create(), filterIdProvider, schedulersProviderProvider);
  }

  @Override
  public void inject(SubFiltersFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Writes a freshly built ViewModelFactory into the fragment's factory field and returns the same
   * instance it was given.
   */
  public final SubFiltersFragment injectFragment(SubFiltersFragment instance) {
    SubFiltersFragmentMembersInjector.injectViewModel(instance, provideViewModel());
    return instance;
  }

  public final ViewModelFactory<SubFiltersViewModel> provideViewModel() {
    return new ViewModelFactory<SubFiltersViewModel>(viewModelProvider);
  }

  public static final class Factory implements SubFiltersComponent.Factory {
    @Override
    public SubFiltersComponent create(SubFiltersDependencies subFiltersDependenciesParam,
        String filterIdParam) {
      // A null dependencies object or null filter id fails here with a NullPointerException,
      // before any provider exists.
      Preconditions.checkNotNull(subFiltersDependenciesParam);
      Preconditions.checkNotNull(filterIdParam);
      return new SubFiltersComponentImpl(subFiltersDependenciesParam, filterIdParam);
    }
  }

  public static final class FiltersRepositoryFactory implements Provider<FiltersRepository> {
    public final SubFiltersDependencies subFiltersDependencies;

    public FiltersRepositoryFactory(SubFiltersDependencies subFiltersDependencies) {
      this.subFiltersDependencies = subFiltersDependencies;
    }

    @Override
    public FiltersRepository get() {
      // Asks the dependencies object on every get; a null repository raises a NullPointerException
      // here rather than reaching the use case.
      return Preconditions.checkNotNullFromComponent(subFiltersDependencies.getFiltersRepository());
    }
  }

  public static final class SchedulersProviderFactory implements Provider<SchedulersProvider> {
    public final SubFiltersDependencies subFiltersDependencies;

    public SchedulersProviderFactory(SubFiltersDependencies subFiltersDependencies) {
      this.subFiltersDependencies = subFiltersDependencies;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNullFromComponent(subFiltersDependencies
              .getSchedulersProvider());
    }
  }
}
