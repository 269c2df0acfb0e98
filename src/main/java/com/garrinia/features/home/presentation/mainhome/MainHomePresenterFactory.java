/*
 * Dagger factory that builds a MainHomeViewModel from a RetrieveHomesInteractor, a HomeMapper and
 * a SchedulersProvider. The constructor and create only store the three providers, and nothing is
 * resolved until get. get pulls one value from each provider and hands them to newInstance.
 * newInstance is the only place here that calls the view model constructor, so other code can
 * build one from plain objects without providers.
 */
package com.garrinia.features.home.presentation.mainhome;

import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.features.home.domain.interactor.RetrieveHomesInteractor;
import com.garrinia.features.home.presentation.mapper.HomeMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainHomePresenterFactory implements Factory<MainHomeViewModel> {
    public final Provider<RetrieveHomesInteractor> retrieveHomesInteractor;
    public final Provider<HomeMapper> mapper;
    public final Provider<SchedulersProvider> schedulersProvider;

    public MainHomePresenterFactory(Provider<RetrieveHomesInteractor> retrieveHomesInteractor,
            Provider<HomeMapper> mapper, Provider<SchedulersProvider> schedulersProvider) {
        this.retrieveHomesInteractor = retrieveHomesInteractor;
        this.mapper = mapper;
        this.schedulersProvider = schedulersProvider;
    }

    public static MainHomePresenterFactory create(Provider<RetrieveHomesInteractor> retrieveHomesInteractor,
            Provider<HomeMapper> mapper, Provider<SchedulersProvider> schedulersProvider) {
        return new MainHomePresenterFactory(retrieveHomesInteractor, mapper, schedulersProvider);
    }

    public static MainHomeViewModel newInstance(RetrieveHomesInteractor retrieveHomesInteractor,
            HomeMapper mapper, SchedulersProvider schedulersProvider) {
        return new MainHomeViewModel(retrieveHomesInteractor, mapper, schedulersProvider);
    }

    @Override
    public MainHomeViewModel get() {
        // Providers are read in constructor-argument order, and every call returns a new view
        // model.
        return newInstance(retrieveHomesInteractor.get(), mapper.get(), schedulersProvider.get());
    }
}
