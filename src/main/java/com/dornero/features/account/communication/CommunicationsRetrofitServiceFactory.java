/*
 * Adapts CommunicationsModule's service method to a Provider: create stores the module and a
 * Retrofit provider, and get() fetches a Retrofit and asks the module for a service built on it.
 */
package com.dornero.features.account.communication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommunicationsRetrofitServiceFactory implements Factory<CommunicationsRetrofitService> {
	public final CommunicationsModule module;
	public final Provider<Retrofit> retrofitProvider;

	public CommunicationsRetrofitServiceFactory(CommunicationsModule module, Provider<Retrofit> retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static CommunicationsRetrofitServiceFactory create(CommunicationsModule module,
	                                                          Provider<Retrofit> retrofitProvider) {
		return new CommunicationsRetrofitServiceFactory(module, retrofitProvider);
	}

	public static CommunicationsRetrofitService provideCommunicationsService(CommunicationsModule instance,
	                                                                         Retrofit retrofit) {
		// checkNotNullFromProvides throws if the module returns null, so the service is never handed out null.
		return Preconditions.checkNotNullFromProvides(instance.provideCommunicationsService(retrofit));
	}

	@Override
	public CommunicationsRetrofitService get() {
		// No caching: every get() fetches a Retrofit from the provider and calls the module again,
		// so callers receive whatever the module returns on that call.
		return provideCommunicationsService(module, retrofitProvider.get());
	}
}
