/*
 * Supplies the summary promotion service by taking a Retrofit from its provider and passing it to
 * PromotionServices.createSummaryService. Each get() resolves the provider and creates the service
 * again, so repeated calls do not reuse an instance held here.
 */
package com.dornero.promotions.di;

import com.dornero.promotions.data.remote.SummaryPromotionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SummaryPromotionServiceFactory implements Factory<SummaryPromotionService> {
	public final Provider<Retrofit> retrofitProvider;

	public SummaryPromotionServiceFactory(Provider<Retrofit> retrofitProvider) {
		this.retrofitProvider = retrofitProvider;
	}

	public static SummaryPromotionServiceFactory create(Provider<Retrofit> retrofitProvider) {
		return new SummaryPromotionServiceFactory(retrofitProvider);
	}

	public static SummaryPromotionService provideSummaryPromotionService(Retrofit retrofit) {
		// A null from createSummaryService throws here through checkNotNullFromProvides instead of
		// being injected.
		return Preconditions.checkNotNullFromProvides(PromotionServices.createSummaryService(retrofit));
	}

	@Override
	public SummaryPromotionService get() {
		return provideSummaryPromotionService(retrofitProvider.get());
	}
}
