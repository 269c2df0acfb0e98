/*
 * Creates a SetPromotionUseCase from a PromotionRemoteSource. get() pulls the source from its
 * provider and passes it to newInstance, so each call yields a new use case.
 * PromotionComponentImpl supplies that provider by casting its PromotionRemoteSourceImpl provider.
 */
package com.dornero.promotions.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CombinabilityInteractorFactory implements Factory<SetPromotionUseCase> {
	public final Provider<PromotionRemoteSource> promotionRemoteSourceProvider;

	public CombinabilityInteractorFactory(
			Provider<PromotionRemoteSource> promotionRemoteSourceProvider) {
		this.promotionRemoteSourceProvider = promotionRemoteSourceProvider;
	}

	public static CombinabilityInteractorFactory create(
			Provider<PromotionRemoteSource> promotionRemoteSourceProvider) {
		return new CombinabilityInteractorFactory(promotionRemoteSourceProvider);
	}

	/**
	 * Lets a caller that already holds a remote source build the use case without going through a
	 * provider.
	 */
	public static SetPromotionUseCase newInstance(PromotionRemoteSource promotionRemoteSource) {
		return new SetPromotionUseCase(promotionRemoteSource);
	}

	@Override
	public SetPromotionUseCase get() {
		return newInstance(promotionRemoteSourceProvider.get());
	}
}
