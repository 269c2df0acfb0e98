/*
 * Builds a ReturnReasonViewModel from six Providers: an order id, a ReturnReasonTypeFrontMapper, a
 * GetReturnReasonsUseCase, a CrashReporter and two Schedulers. The constructor stores the
 * Providers, get() pulls one value from each and hands them to the static newInstance, and create
 * is a static shortcut to the constructor. Nothing is cached here, so each get() call asks every
 * Provider again and returns a new view model.
 */
package com.dornero.features.returns.returns.presentation.returnreason.viewmodel;

import com.dornero.features.returns.returns.domain.usecase.GetReturnReasonsUseCase;
import com.dornero.features.returns.returns.presentation.common.mapper.ReturnReasonTypeFrontMapper;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ReturnReasonViewModelFactory implements Factory<ReturnReasonViewModel> {
    /**
     * The boxed Long is unboxed to a long when passed to newInstance, so a Provider that yields
     * null makes get() throw a NullPointerException.
     */
    public final Provider<Long> orderIdProvider;

    public final Provider<ReturnReasonTypeFrontMapper> mapperProvider;

    public final Provider<GetReturnReasonsUseCase> getReturnReasonsUseCaseProvider;

    public final Provider<CrashReporter> trackerProvider;

    /**
     * Both Scheduler Providers have the same type, so only their position in the constructor and
     * in newInstance tells them apart.
     */
    public final Provider<Scheduler> subscribeSchedulerProvider;

    public final Provider<Scheduler> observeSchedulerProvider;

    public ReturnReasonViewModelFactory(Provider<Long> orderIdProvider,
            Provider<ReturnReasonTypeFrontMapper> mapperProvider,
            Provider<GetReturnReasonsUseCase> getReturnReasonsUseCaseProvider,
            Provider<CrashReporter> trackerProvider,
            Provider<Scheduler> subscribeSchedulerProvider,
            Provider<Scheduler> observeSchedulerProvider) {
        this.orderIdProvider = orderIdProvider;
        this.mapperProvider = mapperProvider;
        this.getReturnReasonsUseCaseProvider = getReturnReasonsUseCaseProvider;
        this.trackerProvider = trackerProvider;
        this.subscribeSchedulerProvider = subscribeSchedulerProvider;
        this.observeSchedulerProvider = observeSchedulerProvider;
    }

    @Override
    public ReturnReasonViewModel get() {
        // The Providers are read in the parameter order of newInstance, one get() each per call.
        return newInstance(orderIdProvider.get(), mapperProvider.get(), getReturnReasonsUseCaseProvider.get(), trackerProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider.get());
    }

    public static ReturnReasonViewModelFactory create(Provider<Long> orderIdProvider,
            Provider<ReturnReasonTypeFrontMapper> mapperProvider,
            Provider<GetReturnReasonsUseCase> getReturnReasonsUseCaseProvider,
            Provider<CrashReporter> trackerProvider,
            Provider<Scheduler> subscribeSchedulerProvider,
            Provider<Scheduler> observeSchedulerProvider) {
        // Equivalent to calling the constructor; it does no extra work.
        return new ReturnReasonViewModelFactory(orderIdProvider, mapperProvider, getReturnReasonsUseCaseProvider, trackerProvider, subscribeSchedulerProvider, observeSchedulerProvider);
    }

    /**
     * The argument order must match the ReturnReasonViewModel constructor, and swapping the two Scheduler
     * schedulers would still compile.
     */
    public static ReturnReasonViewModel newInstance(long orderId, ReturnReasonTypeFrontMapper mapper,
            GetReturnReasonsUseCase getReturnReasonsUseCase, CrashReporter tracker,
            Scheduler subscribeScheduler, Scheduler observeScheduler) {
        return new ReturnReasonViewModel(orderId, mapper, getReturnReasonsUseCase, tracker, subscribeScheduler, observeScheduler);
    }
}
