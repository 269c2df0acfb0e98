/*
 * Supplies CartTrackingMapper instances, which need no dependencies. create() always returns one
 * shared factory object, while get() builds a new mapper on every call.
 */
package com.dornero.cart.presentation.tracking;

import dagger.internal.Factory;

public final class CartAnalyticsTrackerFactory implements Factory<CartTrackingMapper> {
	public static CartAnalyticsTrackerFactory create() {
		return InstanceHolder.getInstance();
	}

	public static CartTrackingMapper newInstance() {
		return new CartTrackingMapper();
	}

	@Override
	public CartTrackingMapper get() {
		return newInstance();
	}

	/**
	 * The JVM creates the shared instance once, when this holder class is first initialized, which
	 * happens on the first create() call.
	 */
	public static final class InstanceHolder {
		public static final CartAnalyticsTrackerFactory instance = new CartAnalyticsTrackerFactory();

		public static CartAnalyticsTrackerFactory getInstance() {
			return instance;
		}
	}
}
