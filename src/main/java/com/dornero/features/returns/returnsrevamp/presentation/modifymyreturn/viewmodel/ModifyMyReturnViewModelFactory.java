/*
 * Dagger factory for ModifyMyReturnViewModel. The constructor stores six providers, and get()
 * resolves them in order and forwards the values through newInstance to the view model
 * constructor. The return id is unboxed from its provider, and the String and the two schedulers
 * are matched only by position.
 */
package com.dornero.features.returns.returnsrevamp.presentation.modifymyreturn.viewmodel;

import com.dornero.features.returns.returns.domain.usecase.SendMessageUseCase;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ModifyMyReturnViewModelFactory implements Factory<ModifyMyReturnViewModel> {
    /**
     * Unboxed to long in get(), so a null from this provider throws NullPointerException.
     */
    public final Provider<Long> returnIdProvider;

    /**
     * The String is forwarded as the second constructor argument with no null or empty check; only
     * its position identifies it.
     */
    public final Provider<String> stringProvider;

    /**
     * Yields a CrashReporter, which is passed on as crashReporter despite the tracker name.
     */
    public final Provider<CrashReporter> trackerProvider;

    public final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

    /**
     * The io and main schedulers share the type Scheduler, so their order in every signature here must
     * stay aligned.
     */
    public final Provider<Scheduler> ioSchedulerProvider;

    public final Provider<Scheduler> mainSchedulerProvider;


    /**
     * Stores the providers only; nothing is resolved until get() runs.
     */
    public ModifyMyReturnViewModelFactory(Provider<Long> returnIdProvider,
                                          Provider<String> stringProvider,
                                          Provider<CrashReporter> trackerProvider,
                                          Provider<SendMessageUseCase> sendMessageUseCaseProvider,
                                          Provider<Scheduler> ioSchedulerProvider,
                                          Provider<Scheduler> mainSchedulerProvider) {
        this.returnIdProvider = returnIdProvider;
        this.stringProvider = stringProvider;
        this.trackerProvider = trackerProvider;
        this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    public static ModifyMyReturnViewModelFactory create(Provider<Long> returnIdProvider,
                                                        Provider<String> stringProvider,
                                                        Provider<CrashReporter> trackerProvider,
                                                        Provider<SendMessageUseCase> sendMessageUseCaseProvider,
                                                        Provider<Scheduler> ioSchedulerProvider,
                                                        Provider<Scheduler> mainSchedulerProvider){
        // Same as calling the constructor; it serves as the static wiring entry point.
        return new ModifyMyReturnViewModelFactory(
                returnIdProvider,
                stringProvider,
                trackerProvider,
                sendMessageUseCaseProvider,
                ioSchedulerProvider,
                mainSchedulerProvider
        );
    }

    /**
     * Builds the view model from resolved values and bypasses the providers; the arguments go to
     * the constructor in exactly this order.
     */
    public static ModifyMyReturnViewModel newInstance(long returnId,
                                                      String string,
                                                      CrashReporter crashReporter,
                                                      SendMessageUseCase sendMessageUseCase,
                                                      Scheduler ioScheduler,
                                                      Scheduler mainScheduler) {
        return new ModifyMyReturnViewModel(
                returnId,
                string,
                crashReporter,
                sendMessageUseCase,
                ioScheduler,
                mainScheduler
        );
    }

    @Override
    public ModifyMyReturnViewModel get() {
        // Each call resolves all six providers and constructs a new view model; no instance is
        // cached here.
        return newInstance(returnIdProvider.get(),
                stringProvider.get(),
                trackerProvider.get(),
                sendMessageUseCaseProvider.get(),
                ioSchedulerProvider.get(),
                mainSchedulerProvider.get());
    }
}
