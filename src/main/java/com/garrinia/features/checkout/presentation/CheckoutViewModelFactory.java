/*
 * Dagger factory that assembles a CheckoutViewModel from eight providers: the checkout use case,
 * two event trackers, a tracking mapper, two checkout mappers, a crash reporter and the
 * schedulers. get() resolves each provider in constructor order and passes the results to
 * newInstance(), the only place the constructor is called. Each get() yields a new view model, and
 * any reuse of its dependencies comes from how the providers themselves are scoped.
 */
package com.garrinia.features.checkout.presentation;

import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.features.checkout.domain.CheckoutUseCase2;
import com.garrinia.features.checkout.presentation.tracking.CheckoutErrorEventTracker;
import com.garrinia.features.checkout.presentation.tracking.CheckoutEventTracker;
import com.garrinia.features.checkout.presentation.tracking.TrackingMapper;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutViewModelFactory implements Factory<CheckoutViewModel> {
    public final Provider<CheckoutUseCase2> checkoutUseCase;
    public final Provider<CheckoutEventTracker> eventTracker;
    public final Provider<CheckoutErrorEventTracker> errorEventTracker;
    /**
     * Several field names do not match their types: promotionTracker supplies a TrackingMapper,
     * presenter a CheckoutDomainMapper, helper a CheckoutStateMapper and trackingService a
     * CrashReporter.
     */
    public final Provider<TrackingMapper> promotionTracker;
    public final Provider<CheckoutDomainMapper> presenter;
    public final Provider<CheckoutStateMapper> helper;
    public final Provider<CrashReporter> trackingService;
    public final Provider<SchedulersProvider> schedulers;

    public CheckoutViewModelFactory(Provider<CheckoutUseCase2> checkoutUseCase, Provider<CheckoutEventTracker> eventTracker, Provider<CheckoutErrorEventTracker> errorEventTracker, Provider<TrackingMapper> promotionTracker, Provider<CheckoutDomainMapper> presenter, Provider<CheckoutStateMapper> helper, Provider<CrashReporter> trackingService, Provider<SchedulersProvider> schedulers) {
        this.checkoutUseCase = checkoutUseCase;
        this.eventTracker = eventTracker;
        this.errorEventTracker = errorEventTracker;
        this.promotionTracker = promotionTracker;
        this.presenter = presenter;
        this.helper = helper;
        this.trackingService = trackingService;
        this.schedulers = schedulers;
    }

    public static CheckoutViewModelFactory create(Provider<CheckoutUseCase2> checkoutUseCase, Provider<CheckoutEventTracker> eventTracker, Provider<CheckoutErrorEventTracker> errorEventTracker, Provider<TrackingMapper> promotionTracker, Provider<CheckoutDomainMapper> presenter, Provider<CheckoutStateMapper> helper, Provider<CrashReporter> trackingService, Provider<SchedulersProvider> schedulers) {
        return new CheckoutViewModelFactory(checkoutUseCase, eventTracker, errorEventTracker, promotionTracker, presenter, helper, trackingService, schedulers);
    }

    /**
     * Argument order must match the CheckoutViewModel constructor. All eight types differ, so a
     * swap fails to compile, but a new dependency must be added here, in get(), in create() and as
     * a field.
     */
    public static CheckoutViewModel newInstance(CheckoutUseCase2 checkoutUseCase, CheckoutEventTracker eventTracker, CheckoutErrorEventTracker errorEventTracker, TrackingMapper promotionTracker, CheckoutDomainMapper presenter, CheckoutStateMapper helper, CrashReporter trackingService, SchedulersProvider schedulers) {
        return new CheckoutViewModel(checkoutUseCase, eventTracker, errorEventTracker, promotionTracker, presenter, helper, trackingService, schedulers);
    }

    @Override
    public CheckoutViewModel get() {
        // Resolves all eight providers eagerly, so every dependency is obtained before the view
        // model is constructed.
        return newInstance(checkoutUseCase.get(), eventTracker.get(), errorEventTracker.get(), promotionTracker.get(), presenter.get(), helper.get(), trackingService.get(), schedulers.get());
    }
}
