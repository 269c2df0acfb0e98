/*
 * Dagger factory that obtains a ValidationService for a Retrofit instance by delegating to
 * ValidationServiceProvider.createValidationService. It resolves the Retrofit provider anew on
 * each get.
 */
package com.garrinia.features.userengagement.registration.remote.validation.di;

import com.garrinia.features.userengagement.registration.remote.validation.service.ValidationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ValidationServiceFactory implements Factory<ValidationService> {

	public final Provider<Retrofit> retrofitProvider;

	public ValidationServiceFactory(Provider<Retrofit> retrofitProvider) {
		this.retrofitProvider = retrofitProvider;
	}

	public static ValidationServiceFactory create(Provider<Retrofit> retrofitProvider) {
		return new ValidationServiceFactory(retrofitProvider);
	}

	public static ValidationService provideService(Retrofit retrofit) {
		// checkNotNullFromProvides throws a NullPointerException when the created service is null,
		// so the failure surfaces at injection time.
		return Preconditions.checkNotNullFromProvides(ValidationServiceProvider.createValidationService(retrofit));
	}

	@Override
	public ValidationService get() {
		return provideService(retrofitProvider.get());
	}
}
