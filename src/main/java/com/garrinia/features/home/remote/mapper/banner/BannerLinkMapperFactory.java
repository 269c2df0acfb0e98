/*
 * Supplies CategoryBannerMapper instances built around the RedirectMapper from contextProvider,
 * one new mapper per get(). ResponseParserFactory passes this type third, directly before
 * CategoryBannerMapper2, and the two are distinct types despite similar names.
 */
package com.garrinia.features.home.remote.mapper.banner;

import com.garrinia.features.home.remote.mapper.RedirectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerLinkMapperFactory implements Factory<CategoryBannerMapper> {
  public final Provider<RedirectMapper> contextProvider;

  public BannerLinkMapperFactory(Provider<RedirectMapper> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static BannerLinkMapperFactory create(Provider<RedirectMapper> contextProvider) {
    return new BannerLinkMapperFactory(contextProvider);
  }

  public static CategoryBannerMapper newInstance(RedirectMapper context) {
    return new CategoryBannerMapper(context);
  }

  @Override
  public CategoryBannerMapper get() {
    return newInstance(contextProvider.get());
  }
}
