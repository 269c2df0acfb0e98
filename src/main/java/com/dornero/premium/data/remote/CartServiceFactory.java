/*
 * Dagger factory that reads a Retrofit from its provider on each get() and passes it to
 * ServiceFactory.createCartService, which builds the CartService.
 */
package com.dornero.premium.data.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CartServiceFactory implements Factory<CartService> {

	public final Provider<Retrofit> retrofit;

	public CartServiceFactory(Provider<Retrofit> retrofitProvider) {
		this.retrofit = retrofitProvider;
	}

	public static CartServiceFactory create(Provider<Retrofit> retrofitProvider) {
		return new CartServiceFactory(retrofitProvider);
	}

	/**
	 * If ServiceFactory returns null, this call fails with a NullPointerException instead of
	 * returning null.
	 */
	public static CartService newInstance(Retrofit retrofit) {
		// The result is passed through Preconditions.checkNotNullFromProvides before return, as in the other service factories.
		return Preconditions.checkNotNullFromProvides(ServiceFactory.createCartService(retrofit));
	}

	@Override
	public CartService get() {
		return newInstance(this.retrofit.get());
	}
}
