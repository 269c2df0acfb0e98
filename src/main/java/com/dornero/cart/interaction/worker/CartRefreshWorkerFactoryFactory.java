package com.dornero.cart.interaction.worker;

import com.dornero.cart.interaction.domain.CartRefreshInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; get() builds a new worker factory each call, pulling a fresh interactor from the
 * provider.
 */
public final class CartRefreshWorkerFactoryFactory implements Factory<CartRefreshWorker.CartRefreshWorkerFactory> {
	public final Provider<CartRefreshInteractor> interactorProvider;

	public CartRefreshWorkerFactoryFactory(Provider<CartRefreshInteractor> provider) {
		interactorProvider = provider;
	}

	public static CartRefreshWorkerFactoryFactory create(Provider<CartRefreshInteractor> provider) {
		return new CartRefreshWorkerFactoryFactory(provider);
	}

	/**
	 * Static entry point so generated components can construct without holding this factory.
	 */
	public static CartRefreshWorker.CartRefreshWorkerFactory newInstance(CartRefreshInteractor cartRefreshInteractor) {
		return new CartRefreshWorker.CartRefreshWorkerFactory(cartRefreshInteractor);
	}

	@Override
	public CartRefreshWorker.CartRefreshWorkerFactory get() {
		return newInstance(interactorProvider.get());
	}
}
