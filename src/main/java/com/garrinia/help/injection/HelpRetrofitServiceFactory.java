package com.garrinia.help.injection;

import com.garrinia.help.contactform.network.HelpRetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates HelpRetrofitService from the Retrofit that the provider supplies, fetched on each get().
 */
public final class HelpRetrofitServiceFactory implements Factory<HelpRetrofitService> {

	public final Provider<Retrofit> provider;

	public HelpRetrofitServiceFactory(Provider<Retrofit> provider) {
		this.provider = provider;
	}

	public static HelpRetrofitServiceFactory create(Provider<Retrofit> provider) {
		return new HelpRetrofitServiceFactory(provider);
	}

	/**
	 * Preconditions.e rejects a null service returned by HelpModule.
	 */
	public static HelpRetrofitService provideHelpRetrofitService(Retrofit retrofit) {
		return dagger.internal.Preconditions.e(HelpModule.INSTANCE.provideHelpRetrofitService(retrofit));
	}

	@Override
	public HelpRetrofitService get() {
		return provideHelpRetrofitService(provider.get());
	}
}
