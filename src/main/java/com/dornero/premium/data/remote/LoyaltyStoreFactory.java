/*
 * Dagger factory that produces a GetLoyaltyCatalogRemoteSource from a LoyaltyService and an
 * io.reactivex Scheduler. get() reads both providers on every call and builds a new instance.
 */
package com.dornero.premium.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyStoreFactory implements Factory<GetLoyaltyCatalogRemoteSource> {

	public final Provider<LoyaltyService> loyaltyService;

	public final Provider<io.reactivex.Scheduler> scheduler;

	public LoyaltyStoreFactory(Provider<LoyaltyService> loyaltyServiceProvider, Provider<io.reactivex.Scheduler> schedulerProvider) {
		this.loyaltyService = loyaltyServiceProvider;
		this.scheduler = schedulerProvider;
	}

	public static LoyaltyStoreFactory create(Provider<LoyaltyService> loyaltyServiceProvider, Provider<io.reactivex.Scheduler> schedulerProvider) {
		return new LoyaltyStoreFactory(loyaltyServiceProvider, schedulerProvider);
	}

	/**
	 * Takes the same LoyaltyService type as LoyaltyCartFactory, which builds a
	 * GetLoyaltyConfigRemoteSource instead.
	 */
	public static GetLoyaltyCatalogRemoteSource newInstance(LoyaltyService loyaltyService, io.reactivex.Scheduler scheduler) {
		return new GetLoyaltyCatalogRemoteSource(loyaltyService, scheduler);
	}

	@Override
	public GetLoyaltyCatalogRemoteSource get() {
		return newInstance(this.loyaltyService.get(), this.scheduler.get());
	}
}
