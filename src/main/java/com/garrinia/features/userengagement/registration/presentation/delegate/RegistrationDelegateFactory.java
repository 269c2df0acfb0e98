/*
 * Dagger factory that builds a FraudnetPayloadProvider from a Context and a
 * RegistrationMemberMapper. create only stores the two providers and resolves neither. get reads
 * each provider once per call and hands both values to newInstance, so every get yields a new
 * instance.
 */
package com.garrinia.features.userengagement.registration.presentation.delegate;

import android.content.Context;

import com.garrinia.features.userengagement.registration.presentation.mapper.RegistrationMemberMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationDelegateFactory implements Factory<FraudnetPayloadProvider> {
	public final Provider<Context> contextProvider;

	public final Provider<RegistrationMemberMapper> mapperProvider;

	public RegistrationDelegateFactory(Provider<Context> contextProvider,
			Provider<RegistrationMemberMapper> mapperProvider) {
		this.contextProvider = contextProvider;
		this.mapperProvider = mapperProvider;
	}

	public static RegistrationDelegateFactory create(Provider<Context> contextProvider,
			Provider<RegistrationMemberMapper> mapperProvider) {
		return new RegistrationDelegateFactory(contextProvider, mapperProvider);
	}

	/**
	 * Builds directly from dependencies that are already resolved, for callers that hold them and
	 * need no providers.
	 */
	public static FraudnetPayloadProvider newInstance(Context context, RegistrationMemberMapper mapper) {

		return new FraudnetPayloadProvider(context, mapper);
	}

	@Override
	public FraudnetPayloadProvider get() {
		return newInstance(contextProvider.get(), mapperProvider.get());
	}
}
