/*
 * Supplies HighlightBannerMapper instances built around the RedirectMapper from contextProvider,
 * constructing a new one on every get(). ResponseParserFactory takes this type as its fifth
 * constructor argument, between CategoryBannerMapper2 and UniverseBannerMapper.
 */
package com.garrinia.features.home.remote.mapper.banner;

import com.garrinia.features.home.remote.mapper.RedirectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerTextMapperFactory implements Factory<HighlightBannerMapper> {
  public final Provider<RedirectMapper> contextProvider;

  public BannerTextMapperFactory(Provider<RedirectMapper> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static BannerTextMapperFactory create(Provider<RedirectMapper> contextProvider) {
    return new BannerTextMapperFactory(contextProvider);
  }

  public static HighlightBannerMapper newInstance(RedirectMapper context) {
    return new HighlightBannerMapper(context);
  }

  @Override
  public HighlightBannerMapper get() {
    return newInstance(contextProvider.get());
  }
}
