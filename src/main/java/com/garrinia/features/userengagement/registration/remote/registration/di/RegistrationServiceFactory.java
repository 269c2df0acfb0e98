/*
 * Dagger factory that obtains a RegistrationService for a Retrofit instance by delegating to
 * RegistrationServiceProvider.createRegistrationService. It resolves the Retrofit provider again
 * on each get.
 */
package com.garrinia.features.userengagement.registration.remote.registration.di;

import com.garrinia.features.userengagement.registration.remote.registration.service.RegistrationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegistrationServiceFactory implements Factory<RegistrationService> {

	public final Provider<Retrofit> retrofitProvider;

	public RegistrationServiceFactory(Provider<Retrofit> retrofitProvider) {
		this.retrofitProvider = retrofitProvider;
	}

	public static RegistrationServiceFactory create(Provider<Retrofit> retrofitProvider) {
		return new RegistrationServiceFactory(retrofitProvider);
	}

	public static RegistrationService provideService(Retrofit retrofit) {
		// checkNotNullFromProvides throws a NullPointerException if the provider method returns
		// null, so a null service fails here rather than at first use.
		return Preconditions.checkNotNullFromProvides(RegistrationServiceProvider.createRegistrationService(retrofit));
	}

	@Override
	public RegistrationService get() {
		return provideService(retrofitProvider.get());
	}
}
