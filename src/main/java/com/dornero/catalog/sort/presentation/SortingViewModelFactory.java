/*
 * Builds SortingViewModel objects from five providers: the sorting use case, a SortingMapper, the
 * tracker, the sort parameter and schedulers. create only stores the providers without calling
 * them, so nothing is built until get(). get() calls each provider once, in constructor-argument
 * order, and passes the results to the view model. newInstance skips the providers for callers
 * that already hold the five objects.
 */
package com.dornero.catalog.sort.presentation;

import com.dornero.catalog.sort.domain.SortingUseCase;
import com.dornero.catalog.sort.tracking.SortingTracker;
import com.dornero.flashsales.core.entity.SortParameter;
import com.garrinia.core.base.scheduler.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for creating the {@link SortingViewModel}.
 */
public final class SortingViewModelFactory implements Factory<SortingViewModel> {
    public final Provider<SortingUseCase> interactor;

    /**
     * Supplies the SortingMapper that becomes the view model's second constructor argument.
     */
    public final Provider<SortingMapper> initialState;

    public final Provider<SortingTracker> tracker;

    public final Provider<SortParameter> entityProvider;

    public final Provider<SchedulersProvider> schedulersProvider;

    public SortingViewModelFactory(Provider<SortingUseCase> interactor,
                                   Provider<SortingMapper> initialState,
                                   Provider<SortingTracker> tracker,
                                   Provider<SortParameter> entityProvider,
                                   Provider<SchedulersProvider> schedulersProvider) {
        this.interactor = interactor;
        this.initialState = initialState;
        this.tracker = tracker;
        this.entityProvider = entityProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static SortingViewModelFactory create(Provider<SortingUseCase> interactor,
                                                 Provider<SortingMapper> initialState,
                                                 Provider<SortingTracker> tracker,
                                                 Provider<SortParameter> entityProvider,
                                                 Provider<SchedulersProvider> schedulersProvider) {
        return new SortingViewModelFactory(interactor, initialState, tracker,
                entityProvider, schedulersProvider);
    }

    /**
     * Argument order must match SortingViewModel's constructor, since the values are passed
     * straight through.
     */
    public static SortingViewModel newInstance(SortingUseCase interactor,
                                               SortingMapper initialState,
                                               SortingTracker tracker,
                                               SortParameter entity,
                                               SchedulersProvider schedulersProvider) {
        return new SortingViewModel(interactor, initialState, tracker, entity,
                schedulersProvider);
    }

    @Override
    public SortingViewModel get() {
        // With SortingComponentImpl's providers, each call creates a new use case, mapper and
        // tracker, while the SortParameter is the same instance every time.
        return newInstance(interactor.get(), initialState.get(), tracker.get(),
                entityProvider.get(), schedulersProvider.get());
    }
}
