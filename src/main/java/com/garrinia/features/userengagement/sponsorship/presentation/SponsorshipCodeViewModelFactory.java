/*
 * Supplies the view model behind the sponsorship-code screen. It combines the sponsorship-info
 * interactor with a clipboard manager, string resources, a screen tracker, a crash reporter and a
 * scheduler source. The factory holds one provider per dependency and resolves all six only when
 * get runs, so each call yields a new view model with fresh lookups. The static newInstance takes
 * already resolved objects in the same order the view-model constructor is called with, and it is
 * the one place to update if that constructor changes.
 */
package com.garrinia.features.userengagement.sponsorship.presentation;

import android.content.ClipboardManager;

import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.features.userengagement.sponsorship.domain.GetSponsorshipInfoInteractor;
import com.garrinia.features.userengagement.sponsorship.presentation.tracker.SponsorshipTracker;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SponsorshipCodeViewModelFactory implements Factory<SponsorshipInfoViewModel> {
    /**
     * All six provider fields are public and final. The constructor sets them once and only get
     * reads them.
     */
    public final Provider<GetSponsorshipInfoInteractor> sponsorshipInfoUseCase;
    public final Provider<ClipboardManager> clipboardManager;
    public final Provider<ResourceStrings> resourceHelper;
    public final Provider<SponsorshipTracker> tracker;
    public final Provider<CrashReporter> trackingService;
    public final Provider<SchedulersProvider> schedulersProvider;

    public SponsorshipCodeViewModelFactory(Provider<GetSponsorshipInfoInteractor> sponsorshipInfoUseCase,
                                           Provider<ClipboardManager> clipboardManager,
                                           Provider<ResourceStrings> resourceHelper,
                                           Provider<SponsorshipTracker> tracker,
                                           Provider<CrashReporter> trackingService,
                                           Provider<SchedulersProvider> schedulersProvider) {
        this.sponsorshipInfoUseCase = sponsorshipInfoUseCase;
        this.clipboardManager = clipboardManager;
        this.resourceHelper = resourceHelper;
        this.tracker = tracker;
        this.trackingService = trackingService;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * This is the static entry point the sponsorship component uses. It only stores the providers
     * and resolves none of them, so wiring the graph triggers no lookups.
     */
    public static SponsorshipCodeViewModelFactory create(Provider<GetSponsorshipInfoInteractor> sponsorshipInfoUseCase,
                                                         Provider<ClipboardManager> clipboardManager,
                                                         Provider<ResourceStrings> resourceHelper,
                                                         Provider<SponsorshipTracker> tracker,
                                                         Provider<CrashReporter> trackingService,
                                                         Provider<SchedulersProvider> schedulersProvider) {
        return new SponsorshipCodeViewModelFactory(sponsorshipInfoUseCase,
                clipboardManager,
                resourceHelper,
                tracker,
                trackingService,
                schedulersProvider);
    }

    /**
     * Every parameter here has a distinct type, so a caller that swaps two arguments gets a
     * compile error instead of a wrong wiring.
     */
    public static SponsorshipInfoViewModel newInstance(GetSponsorshipInfoInteractor sponsorshipInfoUseCase,
                                                ClipboardManager clipboardManager,
                                                ResourceStrings resourceHelper,
                                                SponsorshipTracker tracker,
                                                CrashReporter trackingService,
                                                SchedulersProvider schedulersProvider) {
        return new SponsorshipInfoViewModel(sponsorshipInfoUseCase,
                clipboardManager,
                resourceHelper,
                tracker,
                trackingService,
                schedulersProvider);
    }

    @Override
    public SponsorshipInfoViewModel get() {
        // The providers are resolved left to right in argument order on each call. If any provider
        // throws, no view model is built.
        return newInstance(sponsorshipInfoUseCase.get(),
                clipboardManager.get(),
                resourceHelper.get(),
                tracker.get(),
                trackingService.get(),
                schedulersProvider.get());
    }
}
