/*
 * Dagger factory that creates a CachingWalletFeatureConfigurationRepository from a
 * MemberScopeCache and a PostsalesConfigRetrofitService. get() resolves both providers and builds
 * a new repository on every call, so any sharing between calls depends on how this factory is
 * bound, not on this class. create only stores the providers, and newInstance takes resolved
 * objects and bypasses providers altogether.
 */
package com.dornero.features.account.wallet;

import com.dornero.features.account.PostsalesConfigRetrofitService;
import com.garrinia.member.cache.MemberScopeCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletConfigRepositoryFactory implements Factory<CachingWalletFeatureConfigurationRepository> {

	public final Provider<MemberScopeCache> cacheProvider;

	public final Provider<PostsalesConfigRetrofitService> serviceProvider;

	public WalletConfigRepositoryFactory(final Provider<MemberScopeCache> cacheProvider, final Provider<PostsalesConfigRetrofitService> serviceProvider) {
		super();
		this.cacheProvider = cacheProvider;
		this.serviceProvider = serviceProvider;
	}

	@Override
	public CachingWalletFeatureConfigurationRepository get() {
		return newInstance(cacheProvider.get(), serviceProvider.get());
	}

	public static WalletConfigRepositoryFactory create(final Provider<MemberScopeCache> cacheProvider, final Provider<PostsalesConfigRetrofitService> serviceProvider) {
		return new WalletConfigRepositoryFactory(cacheProvider, serviceProvider);
	}

	public static CachingWalletFeatureConfigurationRepository newInstance(final MemberScopeCache cache, final PostsalesConfigRetrofitService service) {
		return new CachingWalletFeatureConfigurationRepository(cache, service);
	}
}
