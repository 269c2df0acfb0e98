package com.dornero.features.account.communication;

import com.dornero.features.account.communication.notifications.EmailMobileNotificationsRetrofitService;

import dagger.internal.Factory;
import dagger.internal.e;

import javax.inject.Provider;

import retrofit2.p;

/**
 * Same pattern as the communications service factory, but fed its own Retrofit provider, so the
 * two services may point at different clients.
 */
public final class EmailMobileNotificationsRetrofitServiceFactory
		implements Factory<EmailMobileNotificationsRetrofitService> {
	public final CommunicationsModule module;
	public final Provider<p> retrofitProvider;

	public EmailMobileNotificationsRetrofitServiceFactory(CommunicationsModule module,
	                                                      Provider<p> retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static EmailMobileNotificationsRetrofitServiceFactory create(CommunicationsModule module,
	                                                                    Provider<p> retrofitProvider) {
		return new EmailMobileNotificationsRetrofitServiceFactory(module, retrofitProvider);
	}

	public static EmailMobileNotificationsRetrofitService provideEmailMobileNotificationsService(
			CommunicationsModule instance, p retrofit) {
		// Null from the module fails here through e.e.
		return e.e(instance.provideEmailMobileNotificationsService(retrofit));
	}

	@Override
	public EmailMobileNotificationsRetrofitService get() {
		return provideEmailMobileNotificationsService(module, retrofitProvider.get());
	}
}
