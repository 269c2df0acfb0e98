/*
 * Dagger factory that builds PremiumMemberInformationRepositoryImpl from a MemberScopeCache and a
 * PremiumMemberInformationRemoteStore, each taken from its own provider.
 */
package com.garrinia.features.premium.member.repository;

import com.garrinia.features.premium.member.remote.PremiumMemberInformationRemoteStore;
import com.garrinia.member.cache.MemberScopeCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumMemberInformationRepositoryFactory implements Factory<PremiumMemberInformationRepositoryImpl> {

    /**
     * The held providers are resolved only inside get(), not when the factory is built.
     */
    public final Provider<MemberScopeCache> cacheProvider;
    public final Provider<PremiumMemberInformationRemoteStore> storeProvider;

    public PremiumMemberInformationRepositoryFactory(Provider<MemberScopeCache> cacheProvider, Provider<PremiumMemberInformationRemoteStore> storeProvider) {
        this.cacheProvider = cacheProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public PremiumMemberInformationRepositoryImpl get() {
        // Both providers are queried on every call, so each get() returns a new repository holding
        // whatever cache and store they give at that moment.
        return newInstance(cacheProvider.get(), storeProvider.get());
    }

    public static PremiumMemberInformationRepositoryFactory create(
            Provider<MemberScopeCache> cacheProvider,
            Provider<PremiumMemberInformationRemoteStore> storeProvider
    ) {
        return new PremiumMemberInformationRepositoryFactory(cacheProvider, storeProvider);
    }

    /**
     * Static entry point that skips the providers; callers pass ready instances directly.
     */
    public static PremiumMemberInformationRepositoryImpl newInstance(
            MemberScopeCache cache,
            PremiumMemberInformationRemoteStore store
    ) {
        return new PremiumMemberInformationRepositoryImpl(cache, store);
    }
}
