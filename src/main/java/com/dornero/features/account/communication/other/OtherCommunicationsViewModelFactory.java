/*
 * Builds SubscriptionViewModel objects from four providers. On every call, get() pulls one value
 * from each provider and hands them, in constructor order, to newInstance, which constructs the
 * view model directly. create only stores the providers. Every get() call yields a separate view
 * model.
 */
package com.dornero.features.account.communication.other;

import com.dornero.features.account.communication.CommunicationsRetrofitService;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.features.partners.PartnersRepository;
import com.garrinia.tracking.AdotPartnersInitializer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The view model type is written fully qualified, though it lives in this same package and
 * resolves to the same class as the plain name.
 */
public final class OtherCommunicationsViewModelFactory implements Factory<com.dornero.features.account.communication.other.SubscriptionViewModel> {
    public final Provider<CommunicationsRetrofitService> communicationsService;
    /**
     * Despite the name partnersService, it supplies the PartnersRepository passed second to the
     * view model.
     */
    public final Provider<PartnersRepository> partnersService;
    /**
     * Despite the name trackingService, it supplies the AdotPartnersInitializer passed third.
     */
    public final Provider<AdotPartnersInitializer> trackingService;
    public final Provider<SchedulersProvider> schedulersProvider;

    public OtherCommunicationsViewModelFactory(Provider<CommunicationsRetrofitService> communicationsServiceProvider, Provider<PartnersRepository> partnersRepositoryProvider, Provider<AdotPartnersInitializer> adotPartnersInitializerProvider, Provider<SchedulersProvider> schedulersProviderProvider) {
        this.communicationsService = communicationsServiceProvider;
        this.partnersService = partnersRepositoryProvider;
        this.trackingService = adotPartnersInitializerProvider;
        this.schedulersProvider = schedulersProviderProvider;
    }

    public static OtherCommunicationsViewModelFactory create(Provider<CommunicationsRetrofitService> communicationsServiceProvider, Provider<PartnersRepository> partnersRepositoryProvider, Provider<AdotPartnersInitializer> adotPartnersInitializerProvider, Provider<SchedulersProvider> schedulersProviderProvider) {
        return new OtherCommunicationsViewModelFactory(communicationsServiceProvider, partnersRepositoryProvider, adotPartnersInitializerProvider, schedulersProviderProvider);
    }

    /**
     * Works without providers when the four dependencies are already at hand. All four parameter
     * types differ, so passing them in the wrong order fails to compile.
     */
    public static com.dornero.features.account.communication.other.SubscriptionViewModel newInstance(CommunicationsRetrofitService communicationsRetrofitService, PartnersRepository partnersRepository, AdotPartnersInitializer adotPartnersInitializer, SchedulersProvider schedulersProvider) {
        return new com.dornero.features.account.communication.other.SubscriptionViewModel(communicationsRetrofitService, partnersRepository, adotPartnersInitializer, schedulersProvider);
    }

    @Override
    public com.dornero.features.account.communication.other.SubscriptionViewModel get() {
        return newInstance(this.communicationsService.get(), this.partnersService.get(), this.trackingService.get(), this.schedulersProvider.get());
    }
}
