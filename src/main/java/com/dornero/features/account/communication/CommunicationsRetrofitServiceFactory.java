package com.dornero.features.account.communication;

import dagger.internal.Factory;
import dagger.internal.e;

import javax.inject.Provider;

import retrofit2.p;

/**
 * Builds the communications service from whatever Retrofit instance the provider yields, so the
 * caller decides which client and base URL it uses.
 */
public final class CommunicationsRetrofitServiceFactory implements Factory<CommunicationsRetrofitService> {
	public final CommunicationsModule module;
	public final Provider<p> retrofitProvider;

	public CommunicationsRetrofitServiceFactory(CommunicationsModule module, Provider<p> retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static CommunicationsRetrofitServiceFactory create(CommunicationsModule module,
	                                                          Provider<p> retrofitProvider) {
		return new CommunicationsRetrofitServiceFactory(module, retrofitProvider);
	}

	public static CommunicationsRetrofitService provideCommunicationsService(CommunicationsModule instance,
	                                                                         p retrofit) {
		// e.e throws if the module returns null, so the service is never handed out null.
		return e.e(instance.provideCommunicationsService(retrofit));
	}

	@Override
	public CommunicationsRetrofitService get() {
		// A new service is created per get because nothing here caches it.
		return provideCommunicationsService(module, retrofitProvider.get());
	}
}
