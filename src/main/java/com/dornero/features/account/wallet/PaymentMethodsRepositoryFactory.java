/*
 * Dagger factory that builds a new WalletViewModel on every get() from a PostSalesRetrofitService
 * provider and a SchedulersProvider provider, resolving both at call time. create only stores the
 * two providers and resolves neither. newInstance takes objects that are already built and skips
 * the providers, so code that already holds a service and schedulers can construct the view model
 * directly.
 */
package com.dornero.features.account.wallet;

import com.garrinia.core.base.scheduler.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodsRepositoryFactory implements Factory<WalletViewModel> {

	public final Provider<PostSalesRetrofitService> serviceProvider;

	public final Provider<SchedulersProvider> schedulersProvider;

	public PaymentMethodsRepositoryFactory(final Provider<PostSalesRetrofitService> serviceProvider, final Provider<SchedulersProvider> schedulersProvider) {
		super();
		this.serviceProvider = serviceProvider;
		this.schedulersProvider = schedulersProvider;
	}

	@Override
	public WalletViewModel get() {
		return newInstance(serviceProvider.get(), schedulersProvider.get());
	}

	public static PaymentMethodsRepositoryFactory create(final Provider<PostSalesRetrofitService> serviceProvider, final Provider<SchedulersProvider> schedulersProvider) {
		return new PaymentMethodsRepositoryFactory(serviceProvider, schedulersProvider);
	}

	public static WalletViewModel newInstance(final PostSalesRetrofitService service, final SchedulersProvider schedulersProvider) {
		return new WalletViewModel(service, schedulersProvider);
	}
}
