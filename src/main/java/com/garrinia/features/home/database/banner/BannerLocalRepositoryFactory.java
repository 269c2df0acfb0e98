/*
 * Builds BannerLocalStore objects for Dagger from a BannerDao and a BannerMapper. The constructor
 * and create only keep the providers. Each time get runs, it pulls one DAO and one mapper from
 * them and passes them, DAO first, to the store constructor, so every get returns a new store.
 * newInstance covers callers that supply both directly.
 */
package com.garrinia.features.home.database.banner;

import com.garrinia.features.home.database.mapper.BannerMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerLocalRepositoryFactory implements Factory<BannerLocalStore> {
  public final Provider<BannerDao> bannerDaoProvider;

  public final Provider<BannerMapper> bannerMapperProvider;

  public BannerLocalRepositoryFactory(Provider<BannerDao> bannerDaoProvider,
                                      Provider<BannerMapper> bannerMapperProvider) {
    this.bannerDaoProvider = bannerDaoProvider;
    this.bannerMapperProvider = bannerMapperProvider;
  }

  @Override
  public BannerLocalStore get() {
    return newInstance(bannerDaoProvider.get(), bannerMapperProvider.get());
  }

  public static BannerLocalRepositoryFactory create(Provider<BannerDao> bannerDaoProvider,
                                                    Provider<BannerMapper> bannerMapperProvider) {
    return new BannerLocalRepositoryFactory(bannerDaoProvider, bannerMapperProvider);
  }

  public static BannerLocalStore newInstance(BannerDao bannerDao, BannerMapper bannerMapper) {
    return new BannerLocalStore(bannerDao, bannerMapper);
  }
}
