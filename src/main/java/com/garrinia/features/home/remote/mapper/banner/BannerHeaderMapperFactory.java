/*
 * Builds a CampaignBannerMapper around a RedirectMapper from its provider, constructing a new
 * mapper on each get(). BannerMapperFactory takes this type as its second input, alongside the
 * SaleBannerMapper and the SplitBannerMapper.
 */
package com.garrinia.features.home.remote.mapper.banner;

import com.garrinia.features.home.remote.mapper.RedirectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerHeaderMapperFactory implements Factory<CampaignBannerMapper> {
  public final Provider<RedirectMapper> contextProvider;

  public BannerHeaderMapperFactory(Provider<RedirectMapper> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static BannerHeaderMapperFactory create(Provider<RedirectMapper> contextProvider) {
    return new BannerHeaderMapperFactory(contextProvider);
  }

  public static CampaignBannerMapper newInstance(RedirectMapper context) {
    return new CampaignBannerMapper(context);
  }

  @Override
  public CampaignBannerMapper get() {
    return newInstance(contextProvider.get());
  }
}
