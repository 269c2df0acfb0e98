/*
 * Dagger factory for ReturnReasonViewModel. The constructor stores seven providers, and get()
 * resolves them in field order and passes the values through newInstance to the view model
 * constructor. The return id is unboxed from a Long, and the scheduler pair shares one declared
 * type, so both depend on position.
 */
package com.dornero.features.returns.returnsrevamp.presentation.returnreason.viewmodel;

import com.dornero.features.returns.returnsrevamp.domain.usecase.RevampGetReturnReasonsUseCase;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.RevampReturnReasonTypeMapper;
import com.dornero.features.returns.returnsrevamp.presentation.common.tracker.TrackerManager;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ReturnReasonViewModelFactory implements Factory<ReturnReasonViewModel> {
    /**
     * Unboxed to long when get() calls newInstance, so a null Long throws NullPointerException.
     */
    public final Provider<Long> returnIdProvider;

    /**
     * Supplies the RevampReturnReasonTypeMapper that is passed on as returnReasonTypeMapper.
     */
    public final Provider<RevampReturnReasonTypeMapper> reasonMapperProvider;

    /**
     * newInstance receives this use case as getReturnReasonsUseCase; it is third in every
     * signature.
     */
    public final Provider<RevampGetReturnReasonsUseCase> getReturnReasonsUseCaseProvider;

    /**
     * Supplies a CrashReporter, not a tracker; newInstance takes it as crashReporter.
     */
    public final Provider<CrashReporter> trackerProvider;

    /**
     * Resolved afresh on every get(), so whether view models share a manager depends on how it is
     * provided.
     */
    public final Provider<TrackerManager> trackerManagerProvider;

    /**
     * The io and main schedulers share the type Scheduler, so only their position keeps them apart.
     */
    public final Provider<Scheduler> ioSchedulerProvider;

    /**
     * Last in every signature; it must stay after ioSchedulerProvider in all four places.
     */
    public final Provider<Scheduler> mainSchedulerProvider;

    /**
     * Assigns the providers without invoking them, so no dependency is built yet.
     */
    public ReturnReasonViewModelFactory(Provider<Long> returnIdProvider,
                                        Provider<RevampReturnReasonTypeMapper> reasonMapperProvider,
                                        Provider<RevampGetReturnReasonsUseCase> getReturnReasonsUseCaseProvider,
                                        Provider<CrashReporter> trackerProvider,
                                        Provider<TrackerManager> trackerManagerProvider,
                                        Provider<Scheduler> ioSchedulerProvider,
                                        Provider<Scheduler> mainSchedulerProvider) {
        this.returnIdProvider = returnIdProvider;
        this.reasonMapperProvider = reasonMapperProvider;
        this.getReturnReasonsUseCaseProvider = getReturnReasonsUseCaseProvider;
        this.trackerProvider = trackerProvider;
        this.trackerManagerProvider = trackerManagerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    /**
     * Static wiring entry point with the same parameters as the constructor.
     */
    public static ReturnReasonViewModelFactory create(Provider<Long> returnIdProvider,
                                                      Provider<RevampReturnReasonTypeMapper> reasonMapperProvider,
                                                      Provider<RevampGetReturnReasonsUseCase> getReturnReasonsUseCaseProvider,
                                                      Provider<CrashReporter> trackerProvider,
                                                      Provider<TrackerManager> trackerManagerProvider,
                                                      Provider<Scheduler> ioSchedulerProvider,
                                                      Provider<Scheduler> mainSchedulerProvider) {
        return new ReturnReasonViewModelFactory(
                returnIdProvider,
                reasonMapperProvider,
                getReturnReasonsUseCaseProvider,
                trackerProvider,
                trackerManagerProvider,
                ioSchedulerProvider,
                mainSchedulerProvider);
    }

    /**
     * The arguments are forwarded in constructor order. Keep the two Scheduler parameters last, with io
     * before main.
     */
    public static ReturnReasonViewModel newInstance(long returnId,
                                                    RevampReturnReasonTypeMapper returnReasonTypeMapper,
                                                    RevampGetReturnReasonsUseCase getReturnReasonsUseCase,
                                                    CrashReporter crashReporter,
                                                    TrackerManager trackerManager,
                                                    Scheduler ioScheduler,
                                                    Scheduler mainScheduler) {
        // No null checks or defaults; each argument reaches the view model constructor unchanged.
        return new ReturnReasonViewModel(returnId,
                returnReasonTypeMapper,
                getReturnReasonsUseCase,
                crashReporter,
                trackerManager,
                ioScheduler,
                mainScheduler);
    }

    @Override
    public ReturnReasonViewModel get() {
        // Resolves all seven providers per call and returns a new view model each time.
        return newInstance(returnIdProvider.get(),
                reasonMapperProvider.get(),
                getReturnReasonsUseCaseProvider.get(),
                trackerProvider.get(),
                trackerManagerProvider.get(),
                ioSchedulerProvider.get(),
                mainSchedulerProvider.get());
    }
}
