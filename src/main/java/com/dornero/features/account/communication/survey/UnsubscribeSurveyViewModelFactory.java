/*
 * Builds SurveyViewModel objects from two providers: the communications Retrofit service and the
 * schedulers provider. get() pulls both values anew on each call and passes them to newInstance,
 * which calls the constructor directly. create just stores the providers. Each get() call returns
 * a new view model, never a cached one.
 */
package com.dornero.features.account.communication.survey;

import com.dornero.features.account.communication.CommunicationsRetrofitService;
import com.garrinia.core.base.scheduler.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnsubscribeSurveyViewModelFactory implements Factory<SurveyViewModel> {
    public final Provider<CommunicationsRetrofitService> communicationsService;
    public final Provider<SchedulersProvider> schedulersProvider;

    public UnsubscribeSurveyViewModelFactory(Provider<CommunicationsRetrofitService> communicationsServiceProvider, Provider<SchedulersProvider> schedulersProviderProvider) {
        this.communicationsService = communicationsServiceProvider;
        this.schedulersProvider = schedulersProviderProvider;
    }

    public static UnsubscribeSurveyViewModelFactory create(Provider<CommunicationsRetrofitService> communicationsServiceProvider, Provider<SchedulersProvider> schedulersProviderProvider) {
        return new UnsubscribeSurveyViewModelFactory(communicationsServiceProvider, schedulersProviderProvider);
    }

    /**
     * Bypasses the providers, so the caller passes both dependencies directly, in constructor
     * order.
     */
    public static SurveyViewModel newInstance(CommunicationsRetrofitService communicationsRetrofitService, SchedulersProvider schedulersProvider) {
        return new SurveyViewModel(communicationsRetrofitService, schedulersProvider);
    }

    @Override
    public SurveyViewModel get() {
        return newInstance(this.communicationsService.get(), this.schedulersProvider.get());
    }
}
