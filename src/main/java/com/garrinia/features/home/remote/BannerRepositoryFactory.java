/*
 * Assembles a GraphQLBannerRemoteStore from an Apollo client, a CampaignBannerApi and a
 * BannerMapper, each supplied by a Provider. On every get() the client and the mapper are fetched
 * at once. The CampaignBannerApi is handed over as a Lazy, so its provider runs only when the
 * store first asks for the value. Each get() call yields a new store.
 */
package com.garrinia.features.home.remote;

import com.garrinia.features.home.remote.mapper.banner.BannerMapper;

import dagger.Lazy;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerRepositoryFactory
    implements Factory<GraphQLBannerRemoteStore> {
  public final Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider;

  public final Provider<CampaignBannerApi> bannerRemoteSourceProvider;

  public final Provider<BannerMapper> bannerMapperProvider;

  public BannerRepositoryFactory(Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider,
      Provider<CampaignBannerApi> bannerRemoteSourceProvider,
      Provider<BannerMapper> bannerMapperProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.bannerRemoteSourceProvider = bannerRemoteSourceProvider;
    this.bannerMapperProvider = bannerMapperProvider;
  }

  public static BannerRepositoryFactory create(Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider,
      Provider<CampaignBannerApi> bannerRemoteSourceProvider,
      Provider<BannerMapper> bannerMapperProvider) {
    return new BannerRepositoryFactory(apolloClientProvider, bannerRemoteSourceProvider, bannerMapperProvider);
  }

  /**
   * Accepts the API as a Lazy rather than a value, so a caller building the store directly
   * controls when the CampaignBannerApi is first created.
   */
  public static GraphQLBannerRemoteStore newInstance(com.apollographql.apollo.ApolloClient apolloClient,
      Lazy<CampaignBannerApi> bannerServiceLazy, BannerMapper bannerMapper) {
    return new GraphQLBannerRemoteStore(apolloClient, bannerServiceLazy, bannerMapper);
  }

  /**
   * A new Lazy wrapper is made on each call, so the cached CampaignBannerApi belongs to one store.
   * Whether stores share one instance depends on how bannerRemoteSourceProvider is scoped.
   */
  @Override
  public GraphQLBannerRemoteStore get() {
    // DoubleCheck.lazy wraps the provider into a Lazy that caches its first value.
    return newInstance(apolloClientProvider.get(), dagger.internal.DoubleCheck.lazy(bannerRemoteSourceProvider), bannerMapperProvider.get());
  }
}
