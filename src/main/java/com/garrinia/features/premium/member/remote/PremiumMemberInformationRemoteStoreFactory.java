/*
 * Dagger factory for PremiumMemberInformationRemoteStoreImpl. The store is built from an
 * ApolloClient and a PremiumMemberQueryMapper. The factory is typed on the implementation class,
 * not on the PremiumMemberInformationRemoteStore interface.
 */
package com.garrinia.features.premium.member.remote;

import com.apollographql.apollo.ApolloClient;
import com.garrinia.features.premium.member.remote.mapper.PremiumMemberQueryMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumMemberInformationRemoteStoreFactory implements Factory<PremiumMemberInformationRemoteStoreImpl> {
  public final Provider<ApolloClient> apolloProvider;

  public final Provider<PremiumMemberQueryMapper> mapperProvider;

  public PremiumMemberInformationRemoteStoreFactory(
      Provider<ApolloClient> apolloProvider,
      Provider<PremiumMemberQueryMapper> mapperProvider) {
    this.apolloProvider = apolloProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Both providers are read on every call, so the client and mapper are shared across stores only
   * if their providers return the same instances.
   */
  @Override public PremiumMemberInformationRemoteStoreImpl get() {
    return newInstance(apolloProvider.get(), mapperProvider.get());
  }

  public static PremiumMemberInformationRemoteStoreFactory create(
      Provider<ApolloClient> apolloProvider,
      Provider<PremiumMemberQueryMapper> mapperProvider) {
    return new PremiumMemberInformationRemoteStoreFactory(apolloProvider, mapperProvider);
  }

  /**
   * The client comes before the mapper, matching the constructor, and no null check is made on
   * either argument.
   */
  public static PremiumMemberInformationRemoteStoreImpl newInstance(ApolloClient apollo,
      PremiumMemberQueryMapper mapper) {
    return new PremiumMemberInformationRemoteStoreImpl(apollo, mapper);
  }
}
