/*
 * Supplies the godchild-list view model from four providers: the list interactor, a screen
 * tracker, a crash reporter and a scheduler source. Construction only stores the providers. get
 * resolves each one and passes the results to newInstance, so every request builds a new view
 * model over freshly resolved dependencies. The layout mirrors the sponsorship-code factory,
 * without the clipboard and string-resource providers.
 */
package com.garrinia.features.userengagement.sponsorship.presentation;

import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.features.userengagement.sponsorship.domain.GetGodchildListInteractor;
import com.garrinia.features.userengagement.sponsorship.presentation.tracker.SponsorshipTracker;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SponsorshipViewModelFactory implements Factory<GodchildListViewModel> {
    public final Provider<GetGodchildListInteractor> useCase;
    public final Provider<SponsorshipTracker> tracker;
    public final Provider<CrashReporter> trackingService;
    public final Provider<SchedulersProvider> schedulersProvider;

    public SponsorshipViewModelFactory(Provider<GetGodchildListInteractor> useCase,
                                       Provider<SponsorshipTracker> tracker,
                                       Provider<CrashReporter> trackingService,
                                       Provider<SchedulersProvider> schedulersProvider) {
        this.useCase = useCase;
        this.tracker = tracker;
        this.trackingService = trackingService;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * The godchild-list component calls this during initialization. It resolves nothing, so wiring
     * the graph triggers no provider lookups; those wait for the first get.
     */
    public static SponsorshipViewModelFactory create(Provider<GetGodchildListInteractor> useCase,
                                                     Provider<SponsorshipTracker> tracker,
                                                     Provider<CrashReporter> trackingService,
                                                     Provider<SchedulersProvider> schedulersProvider) {
        return new SponsorshipViewModelFactory(useCase,
                tracker,
                trackingService,
                schedulersProvider);
    }

    public static GodchildListViewModel newInstance(GetGodchildListInteractor useCase,
                                             SponsorshipTracker tracker,
                                             CrashReporter trackingService,
                                             SchedulersProvider schedulersProvider) {
        return new GodchildListViewModel(useCase,
                tracker,
                trackingService,
                schedulersProvider);
    }

    @Override
    public GodchildListViewModel get() {
        // Each argument comes from its own get call, so a provider that creates new objects yields
        // new ones for each view model.
        return newInstance(useCase.get(),
                tracker.get(),
                trackingService.get(),
                schedulersProvider.get());
    }
}
