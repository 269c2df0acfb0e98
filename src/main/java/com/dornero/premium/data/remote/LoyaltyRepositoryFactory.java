/*
 * Dagger factory that builds an AddLoyaltyProductFromOutsideOrerpipeRemoteImpl from five
 * dependencies: a LoyaltyService, an AddLoyaltyToCartMapper, an UpdateCartInteractor, a
 * LocaleManager and an io.reactivex Scheduler. The providers are stored at construction and
 * resolved only inside get(). get() passes their values to newInstance in the order the produced
 * class's constructor takes them, and each call yields a new object.
 */
package com.dornero.premium.data.remote;

import com.dornero.cart.interaction.domain.UpdateCartInteractor;
import com.garrinia.locale.LocaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyRepositoryFactory implements Factory<AddLoyaltyProductFromOutsideOrerpipeRemoteImpl> {

	public final Provider<LocaleManager> localeManager;

	public final Provider<AddLoyaltyToCartMapper> mapper;

	public final Provider<LoyaltyService> loyaltyService;

	public final Provider<io.reactivex.Scheduler> scheduler;

	public final Provider<UpdateCartInteractor> updateCartInteractor;

	/**
	 * The parameter order here differs from the order of the field declarations. Fields are
	 * assigned by name, so only the argument order at call sites matters.
	 */
	public LoyaltyRepositoryFactory(Provider<LoyaltyService> loyaltyServiceProvider, Provider<AddLoyaltyToCartMapper> mapperProvider, Provider<UpdateCartInteractor> updateCartInteractorProvider, Provider<LocaleManager> localeManagerProvider, Provider<io.reactivex.Scheduler> schedulerProvider) {
		this.loyaltyService = loyaltyServiceProvider;
		this.mapper = mapperProvider;
		this.updateCartInteractor = updateCartInteractorProvider;
		this.localeManager = localeManagerProvider;
		this.scheduler = schedulerProvider;
	}

	public static LoyaltyRepositoryFactory create(Provider<LoyaltyService> loyaltyServiceProvider, Provider<AddLoyaltyToCartMapper> mapperProvider, Provider<UpdateCartInteractor> updateCartInteractorProvider, Provider<LocaleManager> localeManagerProvider, Provider<io.reactivex.Scheduler> schedulerProvider) {
		return new LoyaltyRepositoryFactory(loyaltyServiceProvider, mapperProvider, updateCartInteractorProvider, localeManagerProvider, schedulerProvider);
	}

	/**
	 * All five parameter types differ, so if the produced class's constructor changes its order,
	 * this call fails to compile.
	 */
	public static AddLoyaltyProductFromOutsideOrerpipeRemoteImpl newInstance(LoyaltyService loyaltyService, AddLoyaltyToCartMapper addLoyaltyToCartMapper, UpdateCartInteractor updateCartInteractor, LocaleManager localeManager, io.reactivex.Scheduler scheduler) {
		return new AddLoyaltyProductFromOutsideOrerpipeRemoteImpl(loyaltyService, addLoyaltyToCartMapper, updateCartInteractor, localeManager, scheduler);
	}

	@Override
	public AddLoyaltyProductFromOutsideOrerpipeRemoteImpl get() {
		return newInstance(this.loyaltyService.get(), this.mapper.get(), this.updateCartInteractor.get(), this.localeManager.get(), this.scheduler.get());
	}
}
