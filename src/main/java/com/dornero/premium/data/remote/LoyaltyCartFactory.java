/*
 * Dagger factory that produces a GetLoyaltyConfigRemoteSource from a LoyaltyService and an
 * io.reactivex Scheduler. Each get() call reads both providers and constructs a new instance
 * through newInstance.
 */
package com.dornero.premium.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyCartFactory implements Factory<GetLoyaltyConfigRemoteSource> {

	public final Provider<LoyaltyService> loyaltyService;

	public final Provider<io.reactivex.Scheduler> scheduler;

	public LoyaltyCartFactory(Provider<LoyaltyService> loyaltyServiceProvider, Provider<io.reactivex.Scheduler> schedulerProvider) {
		this.loyaltyService = loyaltyServiceProvider;
		this.scheduler = schedulerProvider;
	}

	public static LoyaltyCartFactory create(Provider<LoyaltyService> loyaltyServiceProvider, Provider<io.reactivex.Scheduler> schedulerProvider) {
		return new LoyaltyCartFactory(loyaltyServiceProvider, schedulerProvider);
	}

	public static GetLoyaltyConfigRemoteSource newInstance(LoyaltyService loyaltyService, io.reactivex.Scheduler scheduler) {
		return new GetLoyaltyConfigRemoteSource(loyaltyService, scheduler);
	}

	/**
	 * The providers are read here rather than in the constructor, so whoever supplies the
	 * providers decides how LoyaltyService and the Scheduler are scoped.
	 */
	@Override
	public GetLoyaltyConfigRemoteSource get() {
		return newInstance(this.loyaltyService.get(), this.scheduler.get());
	}
}
