/*
 * Supplies SplitBannerMapper instances, each wrapping the RedirectMapper that contextProvider
 * returns at call time, with a new mapper per get(). BannerMapperFactory takes this type as the
 * third and last BannerMapper input.
 */
package com.garrinia.features.home.remote.mapper.banner;

import com.garrinia.features.home.remote.mapper.RedirectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerTitleMapperFactory implements Factory<SplitBannerMapper> {
  public final Provider<RedirectMapper> contextProvider;

  public BannerTitleMapperFactory(Provider<RedirectMapper> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static BannerTitleMapperFactory create(Provider<RedirectMapper> contextProvider) {
    return new BannerTitleMapperFactory(contextProvider);
  }

  public static SplitBannerMapper newInstance(RedirectMapper context) {
    return new SplitBannerMapper(context);
  }

  @Override
  public SplitBannerMapper get() {
    return newInstance(contextProvider.get());
  }
}
