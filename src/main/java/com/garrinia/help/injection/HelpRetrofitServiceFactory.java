/*
 * Adapts a Retrofit provider into a provider of the help Retrofit service, which the help
 * component hands to its contact form view models.
 */
package com.garrinia.help.injection;

import com.garrinia.help.contactform.network.HelpRetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HelpRetrofitServiceFactory implements Factory<HelpRetrofitService> {

	public final Provider<Retrofit> provider;

	public HelpRetrofitServiceFactory(Provider<Retrofit> provider) {
		this.provider = provider;
	}

	public static HelpRetrofitServiceFactory create(Provider<Retrofit> provider) {
		return new HelpRetrofitServiceFactory(provider);
	}

	/**
	 * Preconditions.checkNotNullFromProvides rejects a null service returned by ServiceFactory.
	 */
	public static HelpRetrofitService provideHelpRetrofitService(Retrofit retrofit) {
		return dagger.internal.Preconditions.checkNotNullFromProvides(ServiceFactory.Companion.createHelpService(retrofit));
	}

	@Override
	public HelpRetrofitService get() {
		return provideHelpRetrofitService(provider.get());
	}
}
