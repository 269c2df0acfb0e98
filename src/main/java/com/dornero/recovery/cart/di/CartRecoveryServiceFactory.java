/*
 * Supplies the cart recovery service by taking a Retrofit from its provider and passing it to
 * CartRecoveryModule.create. Each get() repeats both steps, so this factory keeps no instance of
 * its own.
 */
package com.dornero.recovery.cart.di;

import com.dornero.recovery.cart.data.remote.CartRecoveryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CartRecoveryServiceFactory implements Factory<CartRecoveryService> {
	public final Provider<Retrofit> retrofitProvider;

	public CartRecoveryServiceFactory(Provider<Retrofit> retrofitProvider) {
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public CartRecoveryService get() {
		return provideCartRecoveryService(retrofitProvider.get());
	}

	public static CartRecoveryServiceFactory create(Provider<Retrofit> retrofitProvider) {
		return new CartRecoveryServiceFactory(retrofitProvider);
	}

	public static CartRecoveryService provideCartRecoveryService(Retrofit retrofit) {
		// checkNotNullFromProvides rejects a null from CartRecoveryModule.create at this point
		// rather than letting it reach CartRemoteFactory.
		return Preconditions.checkNotNullFromProvides(CartRecoveryModule.create(retrofit));
	}
}
