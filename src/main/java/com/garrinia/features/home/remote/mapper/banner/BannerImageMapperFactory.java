/*
 * Supplies CategoryBannerMapper2 instances, each wrapping the RedirectMapper that contextProvider
 * currently returns. No result is cached here, so repeated get() calls give distinct mappers;
 * ResponseParserFactory takes this type as its fourth constructor argument.
 */
package com.garrinia.features.home.remote.mapper.banner;

import com.garrinia.features.home.remote.mapper.RedirectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerImageMapperFactory implements Factory<CategoryBannerMapper2> {
  public final Provider<RedirectMapper> contextProvider;

  public BannerImageMapperFactory(Provider<RedirectMapper> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static BannerImageMapperFactory create(Provider<RedirectMapper> contextProvider) {
    return new BannerImageMapperFactory(contextProvider);
  }

  public static CategoryBannerMapper2 newInstance(RedirectMapper context) {
    return new CategoryBannerMapper2(context);
  }

  @Override
  public CategoryBannerMapper2 get() {
    return newInstance(contextProvider.get());
  }
}
