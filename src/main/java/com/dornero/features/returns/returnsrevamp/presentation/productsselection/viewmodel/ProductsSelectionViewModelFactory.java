/*
 * Dagger factory for ProductsSelectionViewModel. The constructor keeps ten providers. get()
 * resolves each provider in field order and passes the values through newInstance, which forwards
 * them unchanged to the view model constructor. Several field names differ from the matching
 * parameter names, so dependencies line up by position and type, not by name. The two schedulers
 * share one declared type, so only their position tells them apart.
 */
package com.dornero.features.returns.returnsrevamp.presentation.productsselection.viewmodel;

import com.dornero.features.returns.returnsrevamp.domain.usecase.GetReturnPossibilitiesUseCase;
import com.dornero.features.returns.returnsrevamp.domain.usecase.RevampGetOrderReturnUseCase;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ReturnOrderMapper;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ReturnPossibilitiesMapper;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ReturnProductInfoMapper;
import com.dornero.features.returns.returnsrevamp.presentation.common.tracker.TrackerManager;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProductsSelectionViewModelFactory implements Factory<ProductsSelectionViewModel> {
    /**
     * Unboxed to a primitive long when get() calls newInstance, so a null here throws
     * NullPointerException.
     */
    public final Provider<Long> returnIdProvider;

    /**
     * The possibilities use case is second in every signature, right after the return id.
     */
    public final Provider<GetReturnPossibilitiesUseCase> getReturnPossibilitiesUseCaseProvider;

    /**
     * Provides a CrashReporter, which newInstance receives as crashReporter; the TrackerManager
     * comes from trackerManagerProvider instead.
     */
    public final Provider<CrashReporter> trackerProvider;

    /**
     * The order use case sits between the crash reporter and the order mapper in every signature
     * of this class.
     */
    public final Provider<RevampGetOrderReturnUseCase> revampGetOrderReturnUseCaseProvider;

    /**
     * Field names differ from the constructor parameter names: this ReturnOrderMapper becomes
     * returnOrderMapper, and viewMapperProvider feeds returnProductInfoMapper. When editing, match
     * mappers by type, not by name.
     */
    public final Provider<ReturnOrderMapper> productMapperProvider;

    /**
     * Resolved on every get(), so whether view models share one manager depends on how the
     * provider is scoped.
     */
    public final Provider<TrackerManager> trackerManagerProvider;

    /**
     * Supplies the ReturnProductInfoMapper that newInstance receives as returnProductInfoMapper.
     */
    public final Provider<ReturnProductInfoMapper> viewMapperProvider;

    /**
     * Supplies the ReturnPossibilitiesMapper that newInstance receives as
     * returnPossibilitiesMapper.
     */
    public final Provider<ReturnPossibilitiesMapper> selectionMapperProvider;

    /**
     * Both schedulers have the type Scheduler, so they are distinguished only by position.
     */
    public final Provider<Scheduler> ioSchedulerProvider;

    /**
     * Has to follow ioSchedulerProvider in the constructor, create, newInstance and get alike.
     */
    public final Provider<Scheduler> mainSchedulerProvider;

    /**
     * Only assigns fields; no provider is invoked until get().
     */
    public ProductsSelectionViewModelFactory(Provider<Long> returnIdProvider,
                                             Provider<GetReturnPossibilitiesUseCase> getReturnPossibilitiesUseCaseProvider,
                                             Provider<CrashReporter> trackerProvider,
                                             Provider<RevampGetOrderReturnUseCase> revampGetOrderReturnUseCaseProvider,
                                             Provider<ReturnOrderMapper> productMapperProvider,
                                             Provider<TrackerManager> trackerManagerProvider,
                                             Provider<ReturnProductInfoMapper> viewMapperProvider,
                                             Provider<ReturnPossibilitiesMapper> selectionMapperProvider,
                                             Provider<Scheduler> ioSchedulerProvider,
                                             Provider<Scheduler> mainSchedulerProvider) {
        this.returnIdProvider = returnIdProvider;
        this.getReturnPossibilitiesUseCaseProvider = getReturnPossibilitiesUseCaseProvider;
        this.trackerProvider = trackerProvider;
        this.revampGetOrderReturnUseCaseProvider = revampGetOrderReturnUseCaseProvider;
        this.productMapperProvider = productMapperProvider;
        this.trackerManagerProvider = trackerManagerProvider;
        this.viewMapperProvider = viewMapperProvider;
        this.selectionMapperProvider = selectionMapperProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    /**
     * Static wiring entry point, identical to the constructor.
     */
    public static ProductsSelectionViewModelFactory create(Provider<Long> returnIdProvider,
                                                           Provider<GetReturnPossibilitiesUseCase> getReturnPossibilitiesUseCaseProvider,
                                                           Provider<CrashReporter> trackerProvider,
                                                           Provider<RevampGetOrderReturnUseCase> revampGetOrderReturnUseCaseProvider,
                                                           Provider<ReturnOrderMapper> productMapperProvider,
                                                           Provider<TrackerManager> trackerManagerProvider,
                                                           Provider<ReturnProductInfoMapper> viewMapperProvider,
                                                           Provider<ReturnPossibilitiesMapper> selectionMapperProvider,
                                                           Provider<Scheduler> ioSchedulerProvider,
                                                           Provider<Scheduler> mainSchedulerProvider){
        return new ProductsSelectionViewModelFactory(
                returnIdProvider,
                getReturnPossibilitiesUseCaseProvider,
                trackerProvider,
                revampGetOrderReturnUseCaseProvider,
                productMapperProvider,
                trackerManagerProvider,
                viewMapperProvider,
                selectionMapperProvider,
                ioSchedulerProvider,
                mainSchedulerProvider);
    }

    /**
     * The parameter order mirrors the ProductsSelectionViewModel constructor exactly. Reordering
     * the two Scheduler parameters would compile but swap the threads.
     */
    public static ProductsSelectionViewModel newInstance(long returnId,
                                                         GetReturnPossibilitiesUseCase getReturnPossibilitiesUseCase,
                                                         CrashReporter crashReporter,
                                                         RevampGetOrderReturnUseCase revampGetOrderReturnUseCase,
                                                         ReturnOrderMapper returnOrderMapper,
                                                         TrackerManager trackerManager,
                                                         ReturnProductInfoMapper returnProductInfoMapper,
                                                         ReturnPossibilitiesMapper returnPossibilitiesMapper,
                                                         Scheduler ioScheduler,
                                                         Scheduler mainScheduler) {
        // Arguments pass straight through with no null checks, so any null dependency reaches the
        // view model as it is.
        return new ProductsSelectionViewModel(
                returnId,
                getReturnPossibilitiesUseCase,
                crashReporter,
                revampGetOrderReturnUseCase,
                returnOrderMapper,
                trackerManager,
                returnProductInfoMapper,
                returnPossibilitiesMapper,
                ioScheduler,
                mainScheduler);
    }

    @Override
    public ProductsSelectionViewModel get() {
        // Each call resolves all ten providers and returns a new view model; nothing is cached
        // between calls.
        return newInstance(returnIdProvider.get(),
                getReturnPossibilitiesUseCaseProvider.get(),
                trackerProvider.get(),
                revampGetOrderReturnUseCaseProvider.get(),
                productMapperProvider.get(),
                trackerManagerProvider.get(),
                viewMapperProvider.get(),
                selectionMapperProvider.get(),
                ioSchedulerProvider.get(),
                mainSchedulerProvider.get());
    }
}
