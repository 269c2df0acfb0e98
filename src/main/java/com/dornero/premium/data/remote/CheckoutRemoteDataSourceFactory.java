/*
 * Dagger factory that builds an AddLoyaltyProductFromCheckoutRemoteImpl from a CheckoutService, an
 * AddLoyaltyToCartMapper and an io.reactivex Scheduler. It is laid out like
 * CartRemoteDataSourceFactory; only the service type and the produced class differ. Each get()
 * resolves all three providers and constructs a new instance through newInstance.
 */
package com.dornero.premium.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutRemoteDataSourceFactory implements Factory<AddLoyaltyProductFromCheckoutRemoteImpl> {

	public final Provider<CheckoutService> checkoutService;

	public final Provider<AddLoyaltyToCartMapper> mapper;

	public final Provider<io.reactivex.Scheduler> scheduler;

	public CheckoutRemoteDataSourceFactory(Provider<CheckoutService> checkoutServiceProvider, Provider<AddLoyaltyToCartMapper> mapperProvider, Provider<io.reactivex.Scheduler> schedulerProvider) {
		this.checkoutService = checkoutServiceProvider;
		this.mapper = mapperProvider;
		this.scheduler = schedulerProvider;
	}

	public static CheckoutRemoteDataSourceFactory create(Provider<CheckoutService> checkoutServiceProvider, Provider<AddLoyaltyToCartMapper> mapperProvider, Provider<io.reactivex.Scheduler> schedulerProvider) {
		return new CheckoutRemoteDataSourceFactory(checkoutServiceProvider, mapperProvider, schedulerProvider);
	}

	/**
	 * Takes the same mapper type as the cart variant, so both remote implementations share one
	 * mapping type for the AddLoyaltyItemRequest body.
	 */
	public static AddLoyaltyProductFromCheckoutRemoteImpl newInstance(CheckoutService checkoutService, AddLoyaltyToCartMapper addLoyaltyToCartMapper, io.reactivex.Scheduler scheduler) {
		return new AddLoyaltyProductFromCheckoutRemoteImpl(checkoutService, addLoyaltyToCartMapper, scheduler);
	}

	@Override
	public AddLoyaltyProductFromCheckoutRemoteImpl get() {
		return newInstance(this.checkoutService.get(), this.mapper.get(), this.scheduler.get());
	}
}
