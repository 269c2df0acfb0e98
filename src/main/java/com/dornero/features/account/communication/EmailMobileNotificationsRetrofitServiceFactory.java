/*
 * Turns CommunicationsModule's email and mobile notifications service method into a Provider,
 * following the same pattern as the communications service factory but fed by the component's
 * emailMobileRetrofitProvider, which reads the member component's getRetrofit.
 */
package com.dornero.features.account.communication;

import com.dornero.features.account.communication.notifications.EmailMobileNotificationsRetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EmailMobileNotificationsRetrofitServiceFactory
		implements Factory<EmailMobileNotificationsRetrofitService> {
	public final CommunicationsModule module;
	public final Provider<Retrofit> retrofitProvider;

	public EmailMobileNotificationsRetrofitServiceFactory(CommunicationsModule module,
	                                                      Provider<Retrofit> retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static EmailMobileNotificationsRetrofitServiceFactory create(CommunicationsModule module,
	                                                                    Provider<Retrofit> retrofitProvider) {
		return new EmailMobileNotificationsRetrofitServiceFactory(module, retrofitProvider);
	}

	public static EmailMobileNotificationsRetrofitService provideEmailMobileNotificationsService(
			CommunicationsModule instance, Retrofit retrofit) {
		// Null from the module fails here through checkNotNullFromProvides.
		return Preconditions.checkNotNullFromProvides(instance.provideEmailMobileNotificationsService(retrofit));
	}

	@Override
	public EmailMobileNotificationsRetrofitService get() {
		// The Retrofit is pulled first, so a null from getRetrofit fails in AltRetrofitProvider
		// before the module is reached; otherwise the module is called again on every get().
		return provideEmailMobileNotificationsService(module, retrofitProvider.get());
	}
}
