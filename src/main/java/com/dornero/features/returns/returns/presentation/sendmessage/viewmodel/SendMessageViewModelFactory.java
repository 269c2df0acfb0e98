/*
 * Builds a SendMessageViewModel from eight Providers: an order id, a message String, a
 * CrashReporter, a SendMessageUseCase, a SendReturnDemandUseCase, a ReturnDemandMapper and two
 * Schedulers. The constructor keeps the Providers, get() reads each one once and passes the values
 * to the static newInstance, which calls the view model constructor in the same order. Nothing is
 * cached, so every get() call produces a new view model from whatever the Providers return at that
 * moment; create is a static alias for the constructor.
 */
package com.dornero.features.returns.returns.presentation.sendmessage.viewmodel;

import com.dornero.features.returns.returns.domain.usecase.SendMessageUseCase;
import com.dornero.features.returns.returns.domain.usecase.SendReturnDemandUseCase;
import com.dornero.features.returns.returns.presentation.common.mapper.ReturnDemandMapper;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SendMessageViewModelFactory implements Factory<SendMessageViewModel> {
    /**
     * Read as a Long and unboxed to the long parameter of newInstance, so a null from this
     * Provider throws a NullPointerException inside get().
     */
    public final Provider<Long> orderIdProvider;

    /**
     * The message String is passed on as given; this factory neither checks it for null nor
     * changes it.
     */
    public final Provider<String> messageProvider;

    public final Provider<CrashReporter> trackerProvider;

    public final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

    public final Provider<SendReturnDemandUseCase> sendReturnDemandUseCaseProvider;

    public final Provider<ReturnDemandMapper> mapperProvider;

    /**
     * Has the same type as observeSchedulerProvider; the constructor order alone decides which one
     * the view model receives as its subscribe scheduler.
     */
    public final Provider<Scheduler> subscribeSchedulerProvider;

    public final Provider<Scheduler> observeSchedulerProvider;

    public SendMessageViewModelFactory(Provider<Long> orderIdProvider,
            Provider<String> messageProvider,
            Provider<CrashReporter> trackerProvider,
            Provider<SendMessageUseCase> sendMessageUseCaseProvider,
            Provider<SendReturnDemandUseCase> sendReturnDemandUseCaseProvider,
            Provider<ReturnDemandMapper> mapperProvider,
            Provider<Scheduler> subscribeSchedulerProvider,
            Provider<Scheduler> observeSchedulerProvider) {
        this.orderIdProvider = orderIdProvider;
        this.messageProvider = messageProvider;
        this.trackerProvider = trackerProvider;
        this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
        this.sendReturnDemandUseCaseProvider = sendReturnDemandUseCaseProvider;
        this.mapperProvider = mapperProvider;
        this.subscribeSchedulerProvider = subscribeSchedulerProvider;
        this.observeSchedulerProvider = observeSchedulerProvider;
    }

    @Override
    public SendMessageViewModel get() {
        // The eight get() calls run left to right, so Providers with side effects are invoked in
        // the order listed here.
        return newInstance(orderIdProvider.get(), messageProvider.get(), trackerProvider.get(), sendMessageUseCaseProvider.get(), sendReturnDemandUseCaseProvider.get(), mapperProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider.get());
    }

    public static SendMessageViewModelFactory create(Provider<Long> orderIdProvider,
            Provider<String> messageProvider,
            Provider<CrashReporter> trackerProvider,
            Provider<SendMessageUseCase> sendMessageUseCaseProvider,
            Provider<SendReturnDemandUseCase> sendReturnDemandUseCaseProvider,
            Provider<ReturnDemandMapper> mapperProvider,
            Provider<Scheduler> subscribeSchedulerProvider,
            Provider<Scheduler> observeSchedulerProvider) {
        // Adds nothing beyond the constructor.
        return new SendMessageViewModelFactory(orderIdProvider, messageProvider, trackerProvider, sendMessageUseCaseProvider, sendReturnDemandUseCaseProvider, mapperProvider, subscribeSchedulerProvider, observeSchedulerProvider);
    }

    /**
     * The parameter order must match the SendMessageViewModel constructor, and the two Scheduler
     * schedulers are interchangeable by type, so a mix-up is not caught when compiling.
     */
    public static SendMessageViewModel newInstance(long orderId, String message,
            CrashReporter tracker, SendMessageUseCase sendMessageUseCase,
            SendReturnDemandUseCase sendReturnDemandUseCase, ReturnDemandMapper mapper,
            Scheduler subscribeScheduler, Scheduler observeScheduler) {
        return new SendMessageViewModel(orderId, message, tracker, sendMessageUseCase, sendReturnDemandUseCase, mapper, subscribeScheduler, observeScheduler);
    }
}
