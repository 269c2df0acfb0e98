/*
 * Creates SalesHomePresenter objects from five providers: use case, mapper, sale parameter,
 * catalog tracker and schedulers. The constructor only stores the providers and get is the only
 * place they are read, so building this factory resolves nothing and can happen before any input
 * exists. Each get asks every provider once and passes the results to newInstance, which calls the
 * presenter constructor. No presenter is cached, so two calls give two separate presenters.
 */
package com.dornero.flashsales.home.presentation;

import com.dornero.flashsales.home.domain.SalesHomeUseCase;
import com.dornero.flashsales.home.tracker.CatalogTracker;
import com.dornero.router.features.flashsales.SaleParameter;
import com.garrinia.core.base.scheduler.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * View model factory
 */
public final class SalesHomeViewModelFactory implements Factory<SalesHomePresenter> {

    public final Provider<SalesHomeUseCase> useCaseProvider;
    public final Provider<SalesHomeMapper> mapperProvider;
    /**
     * Supplies the SaleParameter. In SalesHomeComponentImpl it is an InstanceFactory, so every
     * call returns the same object.
     */
    public final Provider<SaleParameter> featureRouterProvider;
    public final Provider<CatalogTracker> trackerProvider;
    public final Provider<SchedulersProvider> schedulersProvider;

    public SalesHomeViewModelFactory(Provider<SalesHomeUseCase> useCaseProvider,
                                     Provider<SalesHomeMapper> mapperProvider,
                                     Provider<SaleParameter> featureRouterProvider,
                                     Provider<CatalogTracker> trackerProvider,
                                     Provider<SchedulersProvider> schedulersProvider) {
        this.useCaseProvider = useCaseProvider;
        this.mapperProvider = mapperProvider;
        this.featureRouterProvider = featureRouterProvider;
        this.trackerProvider = trackerProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Static counterpart of the constructor, which SalesHomeComponentImpl uses when it wires the
     * chain.
     */
    public static SalesHomeViewModelFactory create(Provider<SalesHomeUseCase> useCaseProvider,
                                                   Provider<SalesHomeMapper> mapperProvider,
                                                   Provider<SaleParameter> featureRouterProvider,
                                                   Provider<CatalogTracker> trackerProvider,
                                                   Provider<SchedulersProvider> schedulersProvider) {
        return new SalesHomeViewModelFactory(useCaseProvider,
                mapperProvider,
                featureRouterProvider,
                trackerProvider,
                schedulersProvider);
    }

    @Override
    public SalesHomePresenter get() {
        // Providers are called in parameter order. If one throws, for example a Dependency adapter
        // whose getter returned null, no presenter is built and the providers after it are not
        // called.
        return newInstance(useCaseProvider.get(),
                mapperProvider.get(),
                featureRouterProvider.get(),
                trackerProvider.get(),
                schedulersProvider.get());
    }

    /**
     * Builds a presenter directly from ready objects without going through any provider.
     */
    public static SalesHomePresenter newInstance(SalesHomeUseCase useCase,
                                                 SalesHomeMapper mapper,
                                                 SaleParameter featureRouter,
                                                 CatalogTracker tracker,
                                                 SchedulersProvider schedulersProvider) {
        return new SalesHomePresenter(useCase,
                mapper,
                featureRouter,
                tracker,
                schedulersProvider);
    }
}
