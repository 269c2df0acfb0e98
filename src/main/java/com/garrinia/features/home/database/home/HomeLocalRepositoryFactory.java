/*
 * Supplies HomeLocalStore instances to Dagger, each assembled from a HomeDao and a HomeMapper. The
 * providers are stored at construction and resolved lazily inside get, one DAO and one mapper per
 * call, so every call returns a new HomeLocalStore.
 */
package com.garrinia.features.home.database.home;

import com.garrinia.features.home.database.mapper.HomeMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeLocalRepositoryFactory implements Factory<HomeLocalStore> {
  public final Provider<HomeDao> homeDaoProvider;

  public final Provider<HomeMapper> homeMapperProvider;

  public HomeLocalRepositoryFactory(Provider<HomeDao> homeDaoProvider,
                                    Provider<HomeMapper> homeMapperProvider) {
    this.homeDaoProvider = homeDaoProvider;
    this.homeMapperProvider = homeMapperProvider;
  }

  @Override
  public HomeLocalStore get() {
    return newInstance(homeDaoProvider.get(), homeMapperProvider.get());
  }

  public static HomeLocalRepositoryFactory create(Provider<HomeDao> homeDaoProvider,
                                                  Provider<HomeMapper> homeMapperProvider) {
    return new HomeLocalRepositoryFactory(homeDaoProvider, homeMapperProvider);
  }

  /**
   * Use this when both the DAO and the mapper already exist, skipping the providers.
   */
  public static HomeLocalStore newInstance(HomeDao homeDao, HomeMapper homeMapper) {
    return new HomeLocalStore(homeDao, homeMapper);
  }
}
