/*
 * Supplies the checkout promotion service by taking a Retrofit from its provider and passing it to
 * PromotionServices.createCheckoutService. get() resolves the provider and calls
 * createCheckoutService again on every call, so nothing is cached here.
 */
package com.dornero.promotions.di;

import com.dornero.promotions.data.remote.CheckoutPromotionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CheckoutPromotionServiceFactory implements Factory<CheckoutPromotionService> {
	public final Provider<Retrofit> retrofitProvider;

	public CheckoutPromotionServiceFactory(Provider<Retrofit> retrofitProvider) {
		this.retrofitProvider = retrofitProvider;
	}

	public static CheckoutPromotionServiceFactory create(Provider<Retrofit> retrofitProvider) {
		return new CheckoutPromotionServiceFactory(retrofitProvider);
	}

	public static CheckoutPromotionService provideCheckoutPromotionService(Retrofit retrofit) {
		// checkNotNullFromProvides makes a null result from createCheckoutService fail right here
		// instead of reaching the injected code.
		return Preconditions.checkNotNullFromProvides(PromotionServices.createCheckoutService(retrofit));
	}

	@Override
	public CheckoutPromotionService get() {
		return provideCheckoutPromotionService(retrofitProvider.get());
	}
}
