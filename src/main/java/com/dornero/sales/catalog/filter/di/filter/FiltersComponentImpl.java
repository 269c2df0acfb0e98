/*
 * Builds the filters screen's object graph once, at construction, as a chain of Provider fields
 * that ends in a provider of FiltersViewModel. Host values come through small Provider classes
 * that call the FiltersDependencies getters on each get and reject nulls. The FiltersParameter is
 * wrapped as a fixed instance, and library factories combine these into the use case, tracker and
 * view model providers. Injection hands the fragment a ViewModelFactory wrapping the view model
 * provider.
 */
package com.dornero.sales.catalog.filter.di.filter;

import android.content.Context;

import com.dornero.flashsales.core.entity.FiltersParameter;
import com.dornero.flashsales.core.tracking.SaleInfoEventMapper;
import com.dornero.flashsales.core.tracking.TrackerFactory;
import com.dornero.sales.catalog.filter.domain.FiltersInteractorFactory;
import com.dornero.sales.catalog.filter.domain.FiltersUseCase;
import com.dornero.sales.catalog.filter.domain.repository.FiltersRepository;
import com.dornero.sales.catalog.filter.presentation.FilterMapperFactory;
import com.dornero.sales.catalog.filter.presentation.FiltersViewModel;
import com.dornero.sales.catalog.filter.presentation.FiltersViewModelFactory;
import com.dornero.sales.catalog.filter.tracker.FilterTracker;
import com.dornero.sales.catalog.filter.tracker.FilterTrackerFactory;
import com.dornero.sales.catalog.filter.ui.FiltersFragment;
import com.dornero.sales.catalog.filter.ui.FiltersFragmentMembersInjector;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.locale.LocaleManager;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FiltersComponentImpl implements FiltersComponent {
    public final FiltersComponentImpl self = this;
    public Provider<FiltersRepository> repositoryProvider;
    public Provider<FiltersUseCase> filterUseCase;
    public Provider<FiltersParameter> entityProvider;
    public Provider<Context> contextProvider;
    public Provider<LocaleManager> localeProvider;
    public Provider<SaleInfoEventMapper> trackingProvider;
    public Provider<FilterTracker> trackerProvider;
    public Provider<SchedulersProvider> schedulersProvider;
    public Provider<FiltersViewModel> presenterProvider;

    public FiltersComponentImpl(FiltersDependencies dependencies, FiltersParameter entity) {
        initialize(dependencies, entity);
    }

    public static FiltersComponent.Factory factory() {
        return new FiltersComponentFactory();
    }

    /**
     * Order matters: each factory call captures provider fields assigned on earlier lines. Moving
     * a line above the one that sets its inputs would pass a null provider to the factory, for
     * example creating filterUseCase before repositoryProvider is set.
     */
    public final void initialize(FiltersDependencies dependencies, FiltersParameter entity) {
        this.repositoryProvider = new RepositoryProviderFactory(dependencies);
        this.filterUseCase = FiltersInteractorFactory.create(this.repositoryProvider);
        // InstanceFactory returns this same entity on every get; the component factory has already
        // rejected a null entity.
        this.entityProvider = InstanceFactory.create(entity);
        this.contextProvider = new ContextProviderFactory(dependencies);
        this.localeProvider = new LocaleProviderFactory(dependencies);
        // The tracking chain runs from locale to event mapper to tracker, and the tracker also
        // takes the context provider.
        this.trackingProvider = TrackerFactory.create(this.localeProvider);
        this.trackerProvider = FilterTrackerFactory.create(this.contextProvider, this.trackingProvider);
        this.schedulersProvider = new SchedulersProviderFactory(dependencies);
        // The view model provider is the last link and depends on five inputs: the use case, a
        // mapper provider made here, the entity, the tracker and the schedulers.
        this.presenterProvider = FiltersViewModelFactory.create(filterUseCase, FilterMapperFactory.create(), entityProvider, trackerProvider, schedulersProvider);
    }

    @Override
    public void inject(FiltersFragment fragment) {
        injectFragment(fragment);
    }

    public final FiltersFragment injectFragment(FiltersFragment instance) {
        FiltersFragmentMembersInjector.injectViewModel(instance, viewModelProvider());
        return instance;
    }

    /**
     * A new ViewModelFactory is made per injection, but each one wraps the same presenterProvider
     * built in initialize.
     */
    public final ViewModelFactory<FiltersViewModel> viewModelProvider() {
        return new ViewModelFactory<>(presenterProvider);
    }

    public static final class RepositoryProviderFactory implements Provider<FiltersRepository> {
        public final FiltersDependencies dependencies;

        public RepositoryProviderFactory(FiltersDependencies dependencies) {
            this.dependencies = dependencies;
        }

        /**
         * Calls the host getter on every get rather than storing the result, so whatever the
         * dependencies object returns at that moment is used; a null throws NullPointerException.
         */
        @Override
        public FiltersRepository get() {
            return Preconditions.checkNotNullFromComponent(dependencies.getFiltersRepository());
        }
    }

    public static final class ContextProviderFactory implements Provider<Context> {
        public final FiltersDependencies dependencies;

        public ContextProviderFactory(FiltersDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNullFromComponent(dependencies.getContext());
        }
    }

    public static final class LocaleProviderFactory implements Provider<LocaleManager> {
        public final FiltersDependencies dependencies;

        public LocaleProviderFactory(FiltersDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public LocaleManager get() {
            return Preconditions.checkNotNullFromComponent(dependencies.getLocale());
        }
    }

    public static final class SchedulersProviderFactory implements Provider<SchedulersProvider> {
        public final FiltersDependencies dependencies;

        public SchedulersProviderFactory(FiltersDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public SchedulersProvider get() {
            return Preconditions.checkNotNullFromComponent(dependencies.getSchedulersProvider());
        }
    }

    public static final class FiltersComponentFactory implements FiltersComponent.Factory {
        public FiltersComponentFactory() {
        }

        @Override
        public FiltersComponent create(FiltersDependencies dependencies, FiltersParameter entity) {
            // Both arguments are checked up front, so a missing dependencies object or parameter
            // fails at creation rather than inside a later provider get.
            Preconditions.checkNotNull(dependencies);
            Preconditions.checkNotNull(entity);
            return new FiltersComponentImpl(dependencies, entity);
        }
    }
}
