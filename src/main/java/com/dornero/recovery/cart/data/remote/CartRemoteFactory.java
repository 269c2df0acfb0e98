/*
 * Creates a CartRecoveryRemoteImpl from a CartRecoveryService and a CartErrorMapper. Both are
 * resolved from their providers on every get() call and passed to newInstance, so each call builds
 * a new remote.
 */
package com.dornero.recovery.cart.data.remote;

import com.dornero.cart.interaction.data.remote.CartErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartRemoteFactory implements Factory<CartRecoveryRemoteImpl> {
	public final Provider<CartRecoveryService> serviceProvider;

	/**
	 * Despite its name, this supplies the CartErrorMapper. CartRecoveryComponentImpl fills it with
	 * RemoteHelperFactory.create().
	 */
	public final Provider<CartErrorMapper> cartRemoteProvider;

	public CartRemoteFactory(Provider<CartRecoveryService> serviceProvider,
			Provider<CartErrorMapper> cartRemoteProvider) {
		this.serviceProvider = serviceProvider;
		this.cartRemoteProvider = cartRemoteProvider;
	}

	@Override
	public CartRecoveryRemoteImpl get() {
		// The service is resolved before the mapper, so a failure in the service provider stops
		// the call before the mapper is requested.
		return newInstance(serviceProvider.get(), cartRemoteProvider.get());
	}

	public static CartRemoteFactory create(Provider<CartRecoveryService> serviceProvider,
			Provider<CartErrorMapper> cartRemoteProvider) {
		return new CartRemoteFactory(serviceProvider, cartRemoteProvider);
	}

	public static CartRecoveryRemoteImpl newInstance(CartRecoveryService service,
			CartErrorMapper cartRemote) {
		return new CartRecoveryRemoteImpl(service, cartRemote);
	}
}
