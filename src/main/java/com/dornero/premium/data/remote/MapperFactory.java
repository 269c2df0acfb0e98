/*
 * Dagger factory for AddLoyaltyToCartMapper, which needs no dependencies. create returns one
 * shared factory kept in a nested holder class, while get() builds a new mapper on every call.
 */
package com.dornero.premium.data.remote;

import dagger.internal.Factory;

public final class MapperFactory implements Factory<AddLoyaltyToCartMapper> {

	public static final class SingletonHolder {

		public static final MapperFactory INSTANCE = new MapperFactory();

		public static MapperFactory getInstance() {
			return INSTANCE;
		}
	}

	public static MapperFactory create() {
		return SingletonHolder.getInstance();
	}

	public static AddLoyaltyToCartMapper newInstance() {
		return new AddLoyaltyToCartMapper();
	}

	@Override
	public AddLoyaltyToCartMapper get() {
		return newInstance();
	}
}
