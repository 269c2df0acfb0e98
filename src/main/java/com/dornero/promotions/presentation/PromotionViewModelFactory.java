/*
 * Builds a PromotionViewModel from four providers: the apply-code use case, the set-promotion use
 * case, a CrashReporter and the SchedulersProvider. get() resolves all four on every call and
 * passes them to newInstance, so each call yields a new view model with its dependencies freshly
 * resolved. newInstance also allows building one directly from already-resolved values.
 */
package com.dornero.promotions.presentation;

import com.dornero.promotions.domain.ApplyPromoCodeUseCase;
import com.dornero.promotions.domain.SetPromotionUseCase;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionViewModelFactory implements Factory<PromotionViewModel> {
	public final Provider<ApplyPromoCodeUseCase> interactorProvider;

	public final Provider<SetPromotionUseCase> combinabilityProvider;

	/**
	 * Named tracking but typed as CrashReporter. PromotionComponentImpl fills it with
	 * AnalyticsFactory.getInstance().
	 */
	public final Provider<CrashReporter> trackingProvider;

	public final Provider<SchedulersProvider> schedulersProvider;

	public PromotionViewModelFactory(Provider<ApplyPromoCodeUseCase> interactorProvider,
			Provider<SetPromotionUseCase> combinabilityProvider,
			Provider<CrashReporter> trackingProvider,
			Provider<SchedulersProvider> schedulersProvider) {
		this.interactorProvider = interactorProvider;
		this.combinabilityProvider = combinabilityProvider;
		this.trackingProvider = trackingProvider;
		this.schedulersProvider = schedulersProvider;
	}

	public static PromotionViewModelFactory create(
			Provider<ApplyPromoCodeUseCase> interactorProvider,
			Provider<SetPromotionUseCase> combinabilityProvider,
			Provider<CrashReporter> trackingProvider,
			Provider<SchedulersProvider> schedulersProvider) {
		return new PromotionViewModelFactory(interactorProvider, combinabilityProvider, trackingProvider, schedulersProvider);
	}

	/**
	 * The argument order here must match the PromotionViewModel constructor: interactor,
	 * combinability, tracking, then schedulers.
	 */
	public static PromotionViewModel newInstance(ApplyPromoCodeUseCase interactor,
			SetPromotionUseCase combinability, CrashReporter tracking,
			SchedulersProvider schedulersProvider) {
		return new PromotionViewModel(interactor, combinability, tracking, schedulersProvider);
	}

	@Override
	public PromotionViewModel get() {
		// Providers are resolved in argument order, and an exception from any of them propagates
		// out of get(), so no view model is created.
		return newInstance(interactorProvider.get(), combinabilityProvider.get(), trackingProvider.get(), schedulersProvider.get());
	}
}
