/*
 * Assembles a BannerMapper from a SaleBannerMapper, a CampaignBannerMapper and a
 * SplitBannerMapper, each drawn from its own provider. get() resolves the three providers in order
 * and passes them by position to newInstance, building a new BannerMapper per call.
 * ResponseParserFactory and BannerRepositoryFactory both take this BannerMapper type as an input.
 */
package com.garrinia.features.home.remote.mapper.banner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerMapperFactory implements Factory<BannerMapper> {
  public final Provider<SaleBannerMapper> dateMapperProvider;

  public final Provider<CampaignBannerMapper> headerMapperProvider;

  /**
   * Carries the SplitBannerMapper and is passed third to the BannerMapper constructor; the pairing
   * is by position.
   */
  public final Provider<SplitBannerMapper> trackingMapperProvider;

  public BannerMapperFactory(Provider<SaleBannerMapper> dateMapperProvider,
      Provider<CampaignBannerMapper> headerMapperProvider,
      Provider<SplitBannerMapper> trackingMapperProvider) {
    this.dateMapperProvider = dateMapperProvider;
    this.headerMapperProvider = headerMapperProvider;
    this.trackingMapperProvider = trackingMapperProvider;
  }

  public static BannerMapperFactory create(Provider<SaleBannerMapper> dateMapperProvider,
      Provider<CampaignBannerMapper> headerMapperProvider,
      Provider<SplitBannerMapper> trackingMapperProvider) {
    return new BannerMapperFactory(dateMapperProvider, headerMapperProvider, trackingMapperProvider);
  }

  public static BannerMapper newInstance(SaleBannerMapper dateMapper,
      CampaignBannerMapper headerMapper, SplitBannerMapper trackingMapper) {
    return new BannerMapper(dateMapper, headerMapper, trackingMapper);
  }

  @Override
  public BannerMapper get() {
    return newInstance(dateMapperProvider.get(), headerMapperProvider.get(), trackingMapperProvider.get());
  }
}
