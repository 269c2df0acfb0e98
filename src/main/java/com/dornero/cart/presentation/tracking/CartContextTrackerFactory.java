/*
 * Supplies CartItemsEventTrackerImpl instances built from an Android Context. The Context provider
 * is stored by the constructor and resolved only inside get().
 */
package com.dornero.cart.presentation.tracking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartContextTrackerFactory implements Factory<CartItemsEventTrackerImpl> {
	public final Provider<Context> contextProvider;

	public CartContextTrackerFactory(Provider<Context> provider) {
		contextProvider = provider;
	}

	public static CartContextTrackerFactory create(Provider<Context> provider) {
		return new CartContextTrackerFactory(provider);
	}

	public static CartItemsEventTrackerImpl newInstance(Context context) {
		return new CartItemsEventTrackerImpl(context);
	}

	@Override
	public CartItemsEventTrackerImpl get() {
		// Each call fetches the Context again and returns a new tracker, so separate callers do
		// not share a tracker through this factory.
		return newInstance(contextProvider.get());
	}
}
