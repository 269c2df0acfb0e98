/*
 * Supplies UniverseBannerMapper instances, each wrapping the RedirectMapper from contextProvider,
 * and keeps no cached result between get() calls. ResponseParserFactory takes this type as its
 * sixth constructor argument, after the HighlightBannerMapper.
 */
package com.garrinia.features.home.remote.mapper.banner;

import com.garrinia.features.home.remote.mapper.RedirectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerTargetMapperFactory implements Factory<UniverseBannerMapper> {
  public final Provider<RedirectMapper> contextProvider;

  public BannerTargetMapperFactory(Provider<RedirectMapper> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static BannerTargetMapperFactory create(Provider<RedirectMapper> contextProvider) {
    return new BannerTargetMapperFactory(contextProvider);
  }

  public static UniverseBannerMapper newInstance(RedirectMapper context) {
    return new UniverseBannerMapper(context);
  }

  @Override
  public UniverseBannerMapper get() {
    return newInstance(contextProvider.get());
  }
}
