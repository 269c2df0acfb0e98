/*
 * Builds PastOrderDetailViewModel instances from a PastOrderRetrofitService and a
 * SchedulersProvider. The constructor only stores the two providers, and create does the same
 * thing statically. The orders component calls create once in initialize, passing the past-order
 * service chain and the shared schedulers provider.
 */
package com.dornero.features.orders.detail.pastorders;

import com.garrinia.core.base.scheduler.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PastOrderViewModelFactory implements Factory<PastOrderDetailViewModel> {
    private final Provider<PastOrderRetrofitService> serviceProvider;
    private final Provider<SchedulersProvider> schedulersProvider;

    public PastOrderViewModelFactory(Provider<PastOrderRetrofitService> serviceProvider,
        Provider<SchedulersProvider> schedulersProvider) {
        this.serviceProvider = serviceProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Each call asks both providers again and returns a new view model, because this factory
     * caches nothing.
     */
    @Override
    public PastOrderDetailViewModel get() {
        return newInstance(serviceProvider.get(), schedulersProvider.get());
    }

    public static PastOrderViewModelFactory create(
        Provider<PastOrderRetrofitService> serviceProvider, Provider<SchedulersProvider> schedulersProvider) {
        return new PastOrderViewModelFactory(serviceProvider, schedulersProvider);
    }

    public static PastOrderDetailViewModel newInstance(PastOrderRetrofitService service,
        SchedulersProvider schedulersProvider) {
        return new PastOrderDetailViewModel(service, schedulersProvider);
    }
}
