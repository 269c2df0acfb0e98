/*
 * Creates an ApplyPromoCodeUseCase from a PromotionRemoteSource. get() resolves the source from
 * the provider and hands it to newInstance, giving a new use case per call. PromotionComponentImpl
 * passes in its PromotionRemoteSourceImpl provider cast to this interface type.
 */
package com.dornero.promotions.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionInteractorFactory implements Factory<ApplyPromoCodeUseCase> {
	public final Provider<PromotionRemoteSource> promotionRemoteSourceProvider;

	public PromotionInteractorFactory(Provider<PromotionRemoteSource> promotionRemoteSourceProvider) {
		this.promotionRemoteSourceProvider = promotionRemoteSourceProvider;
	}

	public static PromotionInteractorFactory create(
			Provider<PromotionRemoteSource> promotionRemoteSourceProvider) {
		return new PromotionInteractorFactory(promotionRemoteSourceProvider);
	}

	/**
	 * Static entry for building the use case directly from a source already at hand.
	 */
	public static ApplyPromoCodeUseCase newInstance(PromotionRemoteSource promotionRemoteSource) {
		return new ApplyPromoCodeUseCase(promotionRemoteSource);
	}

	@Override
	public ApplyPromoCodeUseCase get() {
		return newInstance(promotionRemoteSourceProvider.get());
	}
}
