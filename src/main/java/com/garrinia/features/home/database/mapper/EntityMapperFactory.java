/*
 * Builds ModuleTableMapper objects for Dagger from a BannerMapper and a RedirectMapper. Both
 * providers are resolved on every get call, so each call constructs a new ModuleTableMapper.
 * ModuleTableMapper is the type that HomeMapperFactory takes as input, so this factory sits
 * between the banner mapping and the home mapping.
 */
package com.garrinia.features.home.database.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntityMapperFactory implements Factory<ModuleTableMapper> {
  public final Provider<BannerMapper> bannerMapperProvider;

  public final Provider<RedirectMapper> dateMapperProvider;

  public EntityMapperFactory(Provider<BannerMapper> bannerMapperProvider,
                             Provider<RedirectMapper> dateMapperProvider) {
    this.bannerMapperProvider = bannerMapperProvider;
    this.dateMapperProvider = dateMapperProvider;
  }

  @Override
  public ModuleTableMapper get() {
    return newInstance(bannerMapperProvider.get(), dateMapperProvider.get());
  }

  public static EntityMapperFactory create(Provider<BannerMapper> bannerMapperProvider,
                                           Provider<RedirectMapper> dateMapperProvider) {
    return new EntityMapperFactory(bannerMapperProvider, dateMapperProvider);
  }

  public static ModuleTableMapper newInstance(BannerMapper bannerMapper,
                                              RedirectMapper dateMapper) {
    // The banner mapper goes first and the redirect mapper second.
    return new ModuleTableMapper(bannerMapper, dateMapper);
  }
}
