package com.dornero.premium.data.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds a LoyaltyService from the injected Retrofit instance each time get()
 * is called.
 */
public final class LoyaltyServiceFactory implements Factory<LoyaltyService> {

	public final Provider<Retrofit> retrofit;

	public LoyaltyServiceFactory(Provider<Retrofit> retrofitProvider) {
		this.retrofit = retrofitProvider;
	}

	public static LoyaltyServiceFactory create(Provider<Retrofit> retrofitProvider) {
		return new LoyaltyServiceFactory(retrofitProvider);
	}

	public static LoyaltyService newInstance(Retrofit retrofit) {
		// The created service goes through Preconditions.checkNotNullFromProvides before being returned, so a null from
		// ServiceFactory is not handed out unchecked.
		return Preconditions.checkNotNullFromProvides(ServiceFactory.createLoyaltyService(retrofit));
	}

	@Override
	public LoyaltyService get() {
		return newInstance(this.retrofit.get());
	}
}
