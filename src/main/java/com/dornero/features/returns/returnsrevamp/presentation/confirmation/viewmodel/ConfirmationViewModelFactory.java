/*
 * Dagger factory for ReturnConfirmationViewModel. The constructor and create() store ten
 * providers; get() resolves each one in field order and passes the results to newInstance, which
 * forwards them unchanged to the view model constructor. The only state is the set of final
 * provider fields, written once in the constructor. The return id is unboxed on the way in, and
 * the two schedulers share one declared type, so correctness rests on argument order for those.
 */
package com.dornero.features.returns.returnsrevamp.presentation.confirmation.viewmodel;

import com.dornero.features.returns.returns.domain.usecase.GetReturnDocumentUseCase;
import com.dornero.features.returns.returns.domain.usecase.HasReturnDocumentUseCase;
import com.dornero.features.returns.returns.presentation.common.mapper.ReturnDocumentMapper;
import com.dornero.features.returns.returnsrevamp.domain.usecase.GetMemberInfoUseCase;
import com.dornero.features.returns.returnsrevamp.presentation.common.tracker.TrackerManager;
import com.dornero.features.returns.returnsrevamp.presentation.confirmation.mapper.ConfirmationItemMapper;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ConfirmationViewModelFactory implements Factory<ReturnConfirmationViewModel> {
    /**
     * Unboxed to a primitive long when get() calls newInstance, so a null from this provider
     * throws NullPointerException before any view model exists.
     */
    public final Provider<Long> returnIdProvider;

    /**
     * Document existence check, always second in every signature, right after the return id.
     */
    public final Provider<HasReturnDocumentUseCase> hasReturnDocumentUseCaseProvider;

    public final Provider<ConfirmationItemMapper> confirmationMapperProvider;

    public final Provider<ReturnDocumentMapper> returnsMapperProvider;

    public final Provider<GetReturnDocumentUseCase> getReturnDocumentUseCaseProvider;

    /**
     * Despite its name, this provider yields a CrashReporter, which newInstance receives as
     * crashReporter; the TrackerManager comes from trackerManagerProvider.
     */
    public final Provider<CrashReporter> trackerProvider;

    /**
     * The concrete instance behind this TrackerManager is whatever the component binds to the
     * provider.
     */
    public final Provider<TrackerManager> trackerManagerProvider;

    public final Provider<GetMemberInfoUseCase> getMemberInfoUseCaseProvider;

    /**
     * Both schedulers have the same type Scheduler, so only their position tells the io scheduler apart
     * from the main one.
     */
    public final Provider<Scheduler> ioSchedulerProvider;

    /**
     * Must stay directly after ioSchedulerProvider in the constructor, create, newInstance and
     * get, since all four pass the pair by position.
     */
    public final Provider<Scheduler> mainSchedulerProvider;

    /**
     * Only stores the providers; none is called here, so no dependency is built until get().
     */
    public ConfirmationViewModelFactory(Provider<Long> returnIdProvider,
                                        Provider<HasReturnDocumentUseCase> hasReturnDocumentUseCaseProvider,
                                        Provider<ConfirmationItemMapper> confirmationMapperProvider,
                                        Provider<ReturnDocumentMapper> returnsMapperProvider,
                                        Provider<GetReturnDocumentUseCase> getReturnDocumentUseCaseProvider,
                                        Provider<CrashReporter> trackerProvider,
                                        Provider<TrackerManager> trackerManagerProvider,
                                        Provider<GetMemberInfoUseCase> getMemberInfoUseCaseProvider,
                                        Provider<Scheduler> ioSchedulerProvider,
                                        Provider<Scheduler> mainSchedulerProvider) {
        this.returnIdProvider = returnIdProvider;
        this.hasReturnDocumentUseCaseProvider = hasReturnDocumentUseCaseProvider;
        this.confirmationMapperProvider = confirmationMapperProvider;
        this.returnsMapperProvider = returnsMapperProvider;
        this.getReturnDocumentUseCaseProvider = getReturnDocumentUseCaseProvider;
        this.trackerProvider = trackerProvider;
        this.trackerManagerProvider = trackerManagerProvider;
        this.getMemberInfoUseCaseProvider = getMemberInfoUseCaseProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    /**
     * Static wiring entry point that adds nothing beyond the constructor.
     */
    public static ConfirmationViewModelFactory create(
            Provider<Long> returnIdProvider,
            Provider<HasReturnDocumentUseCase> hasReturnDocumentUseCaseProvider,
            Provider<ConfirmationItemMapper> confirmationMapperProvider,
            Provider<ReturnDocumentMapper> returnsMapperProvider,
            Provider<GetReturnDocumentUseCase> getReturnDocumentUseCaseProvider,
            Provider<CrashReporter> trackerProvider,
            Provider<TrackerManager> trackerManagerProvider,
            Provider<GetMemberInfoUseCase> getMemberInfoUseCaseProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider){
        return new ConfirmationViewModelFactory(
                returnIdProvider,
                hasReturnDocumentUseCaseProvider,
                confirmationMapperProvider,
                returnsMapperProvider,
                getReturnDocumentUseCaseProvider,
                trackerProvider,
                trackerManagerProvider,
                getMemberInfoUseCaseProvider,
                ioSchedulerProvider,
                mainSchedulerProvider
        );
    }

    /**
     * The argument order must match the ReturnConfirmationViewModel constructor. The compiler
     * cannot catch swapped ioScheduler and mainScheduler, since both are Scheduler.
     */
    public static ReturnConfirmationViewModel newInstance(
            long returnId,
            HasReturnDocumentUseCase hasReturnDocumentUseCase,
            ConfirmationItemMapper confirmationMapper,
            ReturnDocumentMapper returnsMapper,
            GetReturnDocumentUseCase getReturnDocumentUseCase,
            CrashReporter crashReporter,
            TrackerManager trackerManager,
            GetMemberInfoUseCase getMemberInfoUseCase,
            Scheduler ioScheduler,
            Scheduler mainScheduler
            ) {
        // Passes every argument straight through in the same order, with no null checks or
        // defaults.
        return new ReturnConfirmationViewModel(
                returnId,
                hasReturnDocumentUseCase,
                confirmationMapper,
                returnsMapper,
                getReturnDocumentUseCase,
                crashReporter,
                trackerManager,
                getMemberInfoUseCase,
                ioScheduler,
                mainScheduler
        );
    }

    @Override
    public ReturnConfirmationViewModel get() {
        // Each call resolves all ten providers in field order and yields a new view model;
        // swapping ioSchedulerProvider and mainSchedulerProvider here would still compile.
        return newInstance(returnIdProvider.get(),
                hasReturnDocumentUseCaseProvider.get(),
                confirmationMapperProvider.get(),
                returnsMapperProvider.get(),
                getReturnDocumentUseCaseProvider.get(),
                trackerProvider.get(),
                trackerManagerProvider.get(),
                getMemberInfoUseCaseProvider.get(),
                ioSchedulerProvider.get(),
                mainSchedulerProvider.get());
    }
}
