/*
 * Dagger factory. create wraps a Context provider, and get reads that provider and hands the
 * Context to newInstance, which calls the tracker constructor.
 */
package com.dornero.cart.presentation.tracking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the concrete CartItemsErrorTrackerImpl built from a context; a new tracker per get().
 */
public final class CartItemsErrorTrackerFactory implements Factory<CartItemsErrorTrackerImpl> {
	public final Provider<Context> contextProvider;

	public CartItemsErrorTrackerFactory(Provider<Context> provider) {
		contextProvider = provider;
	}

	public static CartItemsErrorTrackerFactory create(Provider<Context> provider) {
		return new CartItemsErrorTrackerFactory(provider);
	}

	/**
	 * Callers that already hold a Context can build a tracker here without a provider.
	 */
	public static CartItemsErrorTrackerImpl newInstance(Context context) {
		return new CartItemsErrorTrackerImpl(context);
	}

	@Override
	public CartItemsErrorTrackerImpl get() {
		// The provider is queried again on every call.
		return newInstance(contextProvider.get());
	}
}
