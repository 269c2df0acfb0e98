/*
 * Dagger factory that builds an AddLoyaltyProductFromCartRemoteImpl from a CartService, an
 * AddLoyaltyToCartMapper and an io.reactivex Scheduler. create stores three providers. Each get()
 * call asks every provider for a value and hands the values to newInstance, so every call produces
 * a new object.
 */
package com.dornero.premium.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartRemoteDataSourceFactory implements Factory<AddLoyaltyProductFromCartRemoteImpl> {

	public final Provider<CartService> cartService;

	public final Provider<AddLoyaltyToCartMapper> mapper;

	public final Provider<io.reactivex.Scheduler> scheduler;

	public CartRemoteDataSourceFactory(Provider<CartService> cartServiceProvider, Provider<AddLoyaltyToCartMapper> mapperProvider, Provider<io.reactivex.Scheduler> schedulerProvider) {
		this.cartService = cartServiceProvider;
		this.mapper = mapperProvider;
		this.scheduler = schedulerProvider;
	}

	public static CartRemoteDataSourceFactory create(Provider<CartService> cartServiceProvider, Provider<AddLoyaltyToCartMapper> mapperProvider, Provider<io.reactivex.Scheduler> schedulerProvider) {
		return new CartRemoteDataSourceFactory(cartServiceProvider, mapperProvider, schedulerProvider);
	}

	/**
	 * Static path for callers that already hold resolved dependencies; it passes them straight to
	 * the constructor in this order.
	 */
	public static AddLoyaltyProductFromCartRemoteImpl newInstance(CartService cartService, AddLoyaltyToCartMapper addLoyaltyToCartMapper, io.reactivex.Scheduler scheduler) {
		return new AddLoyaltyProductFromCartRemoteImpl(cartService, addLoyaltyToCartMapper, scheduler);
	}

	@Override
	public AddLoyaltyProductFromCartRemoteImpl get() {
		return newInstance(this.cartService.get(), this.mapper.get(), this.scheduler.get());
	}
}
