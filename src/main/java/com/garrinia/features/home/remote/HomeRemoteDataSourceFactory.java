/*
 * Wires a GraphQLHomeRemoteStore from seven dependencies: an Apollo client, a HomeModelMapper, an
 * Android Context, a RemoteLogger, a LocaleManager, a CatalogApi and an integer campaign id. The
 * constructor and create only hold the providers. get() reads each provider once, in constructor
 * order, and passes the values to newInstance, which builds a new store per call. newInstance can
 * also be called directly with ready values, which bypasses the providers.
 */
package com.garrinia.features.home.remote;

import android.content.Context;

import com.garrinia.features.home.remote.mapper.HomeModelMapper;
import com.garrinia.locale.LocaleManager;
import com.garrinia.logger.RemoteLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRemoteDataSourceFactory implements Factory<GraphQLHomeRemoteStore> {
  public final Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider;

  public final Provider<HomeModelMapper> mapperProvider;

  public final Provider<Context> contextProvider;

  public final Provider<RemoteLogger> loggerProvider;

  public final Provider<LocaleManager> localeProvider;

  public final Provider<CatalogApi> catalogApiProvider;

  /**
   * The campaign id arrives boxed and is unboxed to int in get(), so a null value throws
   * NullPointerException before any store is built.
   */
  public final Provider<Integer> campaignIdProvider;

  public HomeRemoteDataSourceFactory(Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider,
      Provider<HomeModelMapper> mapperProvider, Provider<Context> contextProvider,
      Provider<RemoteLogger> loggerProvider, Provider<LocaleManager> localeProvider,
      Provider<CatalogApi> catalogApiProvider, Provider<Integer> campaignIdProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.mapperProvider = mapperProvider;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.localeProvider = localeProvider;
    this.catalogApiProvider = catalogApiProvider;
    this.campaignIdProvider = campaignIdProvider;
  }

  public static HomeRemoteDataSourceFactory create(
      Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider,
      Provider<HomeModelMapper> mapperProvider, Provider<Context> contextProvider,
      Provider<RemoteLogger> loggerProvider, Provider<LocaleManager> localeProvider,
      Provider<CatalogApi> catalogApiProvider, Provider<Integer> campaignIdProvider) {
    return new HomeRemoteDataSourceFactory(apolloClientProvider, mapperProvider, contextProvider, loggerProvider, localeProvider, catalogApiProvider, campaignIdProvider);
  }

  public static GraphQLHomeRemoteStore newInstance(com.apollographql.apollo.ApolloClient apolloClient,
      HomeModelMapper mapper, Context context, RemoteLogger logger, LocaleManager localeManager,
      CatalogApi catalogApi, int campaignId) {
    return new GraphQLHomeRemoteStore(apolloClient, mapper, context, logger, localeManager, catalogApi, campaignId);
  }

  @Override
  public GraphQLHomeRemoteStore get() {
    // Providers are read left to right as arguments, so if an earlier one throws, the later ones
    // are never called and no store is created.
    return newInstance(apolloClientProvider.get(), mapperProvider.get(), contextProvider.get(), loggerProvider.get(), localeProvider.get(), catalogApiProvider.get(), campaignIdProvider.get());
  }
}
