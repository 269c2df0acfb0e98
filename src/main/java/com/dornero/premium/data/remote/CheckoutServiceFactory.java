package com.dornero.premium.data.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory producing a CheckoutService from Retrofit through ServiceFactory.
 */
public final class CheckoutServiceFactory implements Factory<CheckoutService> {

	public final Provider<Retrofit> retrofit;

	public CheckoutServiceFactory(Provider<Retrofit> retrofitProvider) {
		this.retrofit = retrofitProvider;
	}

	public static CheckoutServiceFactory create(Provider<Retrofit> retrofitProvider) {
		return new CheckoutServiceFactory(retrofitProvider);
	}

	public static CheckoutService newInstance(Retrofit retrofit) {
		// The result is passed through Preconditions.checkNotNullFromProvides before return, so every service factory treats the
		// created service the same way.
		return Preconditions.checkNotNullFromProvides(ServiceFactory.createCheckoutService(retrofit));
	}

	@Override
	public CheckoutService get() {
		return newInstance(this.retrofit.get());
	}
}
