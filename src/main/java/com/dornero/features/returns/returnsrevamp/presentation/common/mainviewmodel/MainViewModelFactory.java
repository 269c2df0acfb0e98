/*
 * Builds ReturnsMainViewModel objects for injection. The constructor and create only store the
 * seven providers, so no dependency is resolved until get() runs. get() then pulls one value from
 * each provider, unboxes the id, and hands everything to newInstance. newInstance calls the view
 * model constructor with new, so each get() call yields a fresh view model rather than a shared
 * one.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel;

import com.dornero.features.returns.returnsrevamp.domain.usecase.GetReturnFlowAvailableUseCase;
import com.dornero.features.returns.returnsrevamp.presentation.common.manager.ReturnsFeatureManager;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ReturnFlowStepMapper;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MainViewModelFactory implements Factory<ReturnsMainViewModel> {
    public final Provider<ReturnsFeatureManager> featureManagerProvider;
    /**
     * Holds a boxed Long, and get() calls longValue() on it, so a provider that returns null makes
     * get() throw NullPointerException before the view model is built.
     */
    public final Provider<Long> idProvider;
    public final Provider<ReturnFlowStepMapper> mapperProvider;
    /**
     * The two Scheduler providers share a type, so the compiler cannot check their order. The
     * constructor, create and newInstance all take subscribe before observe, and swapping those
     * arguments would still compile but would exchange the two schedulers.
     */
    public final Provider<Scheduler> observeSchedulerProvider;
    public final Provider<Scheduler> subscribeSchedulerProvider;
    public final Provider<CrashReporter> trackerProvider;
    public final Provider<GetReturnFlowAvailableUseCase> useCaseProvider;

    public MainViewModelFactory(Provider<Long> idProvider, Provider<ReturnsFeatureManager> featureManagerProvider, Provider<GetReturnFlowAvailableUseCase> useCaseProvider, Provider<CrashReporter> trackerProvider, Provider<ReturnFlowStepMapper> mapperProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider) {
        this.idProvider = idProvider;
        this.featureManagerProvider = featureManagerProvider;
        this.useCaseProvider = useCaseProvider;
        this.trackerProvider = trackerProvider;
        this.mapperProvider = mapperProvider;
        this.subscribeSchedulerProvider = subscribeSchedulerProvider;
        this.observeSchedulerProvider = observeSchedulerProvider;
    }

    public static MainViewModelFactory create(Provider<Long> idProvider, Provider<ReturnsFeatureManager> featureManagerProvider, Provider<GetReturnFlowAvailableUseCase> useCaseProvider, Provider<CrashReporter> trackerProvider, Provider<ReturnFlowStepMapper> mapperProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider) {
        return new MainViewModelFactory(idProvider, featureManagerProvider, useCaseProvider, trackerProvider, mapperProvider, subscribeSchedulerProvider, observeSchedulerProvider);
    }

    public static ReturnsMainViewModel newInstance(long id, ReturnsFeatureManager returnsFeatureManager, GetReturnFlowAvailableUseCase getReturnFlowAvailableUseCase, CrashReporter crashReporter, ReturnFlowStepMapper returnFlowStepMapper, Scheduler subscribeScheduler, Scheduler observeScheduler) {
        return new ReturnsMainViewModel(id, returnsFeatureManager, getReturnFlowAvailableUseCase, crashReporter, returnFlowStepMapper, subscribeScheduler, observeScheduler);
    }

    @Override // javax.inject.Provider
    public ReturnsMainViewModel get() {
        // Providers are called left to right in argument order, which matches the newInstance
        // parameter list position by position.
        return newInstance(this.idProvider.get().longValue(), this.featureManagerProvider.get(), this.useCaseProvider.get(), this.trackerProvider.get(), this.mapperProvider.get(), this.subscribeSchedulerProvider.get(), this.observeSchedulerProvider.get());
    }
}
