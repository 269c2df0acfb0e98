/*
 * Supplies CartRefreshWorker.CartRefreshWorkerFactory instances from a stored Provider of
 * CartRefreshInteractor. create() wraps the provider, newInstance() builds the worker factory from
 * an interactor already in hand, and get() joins the two by resolving the interactor and passing
 * it on.
 */
package com.dornero.cart.interaction.worker;

import com.dornero.cart.interaction.domain.CartRefreshInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartRefreshWorker_CartRefreshWorkerFactory_Factory implements Factory<CartRefreshWorker.CartRefreshWorkerFactory> {
	public final Provider<CartRefreshInteractor> interactorProvider;

	public CartRefreshWorker_CartRefreshWorkerFactory_Factory(Provider<CartRefreshInteractor> provider) {
		interactorProvider = provider;
	}

	public static CartRefreshWorker_CartRefreshWorkerFactory_Factory create(Provider<CartRefreshInteractor> provider) {
		return new CartRefreshWorker_CartRefreshWorkerFactory_Factory(provider);
	}

	public static CartRefreshWorker.CartRefreshWorkerFactory newInstance(CartRefreshInteractor cartRefreshInteractor) {
		return new CartRefreshWorker.CartRefreshWorkerFactory(cartRefreshInteractor);
	}

	@Override
	public CartRefreshWorker.CartRefreshWorkerFactory get() {
		// The interactor is pulled from the provider on every call, so each worker factory gets
		// whatever instance the binding yields at that moment.
		return newInstance(interactorProvider.get());
	}
}
