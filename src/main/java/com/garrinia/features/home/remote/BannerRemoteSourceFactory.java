/*
 * Builds a CampaignBannerApi from a BannerService and an integer campaign id, each read from its
 * own Provider. The constructor and create only store the two providers, and every get() builds a
 * new instance through newInstance.
 */
package com.garrinia.features.home.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerRemoteSourceFactory implements Factory<CampaignBannerApi> {
  public final Provider<BannerService> bannerServiceProvider;

  public final Provider<Integer> campaignIdProvider;

  public BannerRemoteSourceFactory(Provider<BannerService> bannerServiceProvider,
      Provider<Integer> campaignIdProvider) {
    this.bannerServiceProvider = bannerServiceProvider;
    this.campaignIdProvider = campaignIdProvider;
  }

  public static BannerRemoteSourceFactory create(Provider<BannerService> bannerServiceProvider,
      Provider<Integer> campaignIdProvider) {
    return new BannerRemoteSourceFactory(bannerServiceProvider, campaignIdProvider);
  }

  public static CampaignBannerApi newInstance(BannerService bannerService, int campaignId) {
    return new CampaignBannerApi(bannerService, campaignId);
  }

  @Override
  public CampaignBannerApi get() {
    // campaignIdProvider.get() yields an Integer that is unboxed to int for newInstance, so a null
    // id throws NullPointerException here.
    return newInstance(bannerServiceProvider.get(), campaignIdProvider.get());
  }
}
