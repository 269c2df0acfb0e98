/*
 * Assembles a HomeModuleMapper from eight collaborators: the BannerMapper, six banner-specific
 * mappers and a RedirectMapper. get() reads the eight providers in declaration order and passes
 * their values by position to newInstance, which builds a new HomeModuleMapper per call. Several
 * of the banner mappers are themselves built around a RedirectMapper. Whether the RedirectMapper
 * passed last is the same instance those mappers hold depends on provider scoping.
 */
package com.garrinia.features.home.remote.mapper;

import com.garrinia.features.home.remote.mapper.banner.BannerMapper;
import com.garrinia.features.home.remote.mapper.banner.CategoryBannerMapper;
import com.garrinia.features.home.remote.mapper.banner.CategoryBannerMapper2;
import com.garrinia.features.home.remote.mapper.banner.HighlightBannerMapper;
import com.garrinia.features.home.remote.mapper.banner.ProductBannerMapper;
import com.garrinia.features.home.remote.mapper.banner.SaleBannerMapper;
import com.garrinia.features.home.remote.mapper.banner.UniverseBannerMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResponseParserFactory implements Factory<HomeModuleMapper> {
  public final Provider<BannerMapper> bannerMapperProvider;

  /**
   * Each provider is tied to a HomeModuleMapper constructor argument by position, not by name. For
   * example, dateMapperProvider carries a SaleBannerMapper and is always passed second, so
   * reordering one signature means updating the constructor, create, newInstance and get together.
   */
  public final Provider<SaleBannerMapper> dateMapperProvider;

  public final Provider<CategoryBannerMapper> linkMapperProvider;

  public final Provider<CategoryBannerMapper2> imageMapperProvider;

  public final Provider<HighlightBannerMapper> textMapperProvider;

  public final Provider<UniverseBannerMapper> targetMapperProvider;

  public final Provider<ProductBannerMapper> trackingMapperProvider;

  public final Provider<RedirectMapper> contextProvider;

  /**
   * Only stores the providers without calling them, so building the factory triggers no mapper
   * construction; all resolution happens in get().
   */
  public ResponseParserFactory(Provider<BannerMapper> bannerMapperProvider,
      Provider<SaleBannerMapper> dateMapperProvider,
      Provider<CategoryBannerMapper> linkMapperProvider,
      Provider<CategoryBannerMapper2> imageMapperProvider,
      Provider<HighlightBannerMapper> textMapperProvider,
      Provider<UniverseBannerMapper> targetMapperProvider,
      Provider<ProductBannerMapper> trackingMapperProvider,
      Provider<RedirectMapper> contextProvider) {
    this.bannerMapperProvider = bannerMapperProvider;
    this.dateMapperProvider = dateMapperProvider;
    this.linkMapperProvider = linkMapperProvider;
    this.imageMapperProvider = imageMapperProvider;
    this.textMapperProvider = textMapperProvider;
    this.targetMapperProvider = targetMapperProvider;
    this.trackingMapperProvider = trackingMapperProvider;
    this.contextProvider = contextProvider;
  }

  public static ResponseParserFactory create(Provider<BannerMapper> bannerMapperProvider,
      Provider<SaleBannerMapper> dateMapperProvider,
      Provider<CategoryBannerMapper> linkMapperProvider,
      Provider<CategoryBannerMapper2> imageMapperProvider,
      Provider<HighlightBannerMapper> textMapperProvider,
      Provider<UniverseBannerMapper> targetMapperProvider,
      Provider<ProductBannerMapper> trackingMapperProvider,
      Provider<RedirectMapper> contextProvider) {
    return new ResponseParserFactory(bannerMapperProvider, dateMapperProvider, linkMapperProvider, imageMapperProvider, textMapperProvider, targetMapperProvider, trackingMapperProvider, contextProvider);
  }

  public static HomeModuleMapper newInstance(BannerMapper bannerMapper,
      SaleBannerMapper dateMapper, CategoryBannerMapper linkMapper,
      CategoryBannerMapper2 imageMapper, HighlightBannerMapper textMapper,
      UniverseBannerMapper targetMapper, ProductBannerMapper trackingMapper,
      RedirectMapper context) {
    return new HomeModuleMapper(bannerMapper, dateMapper, linkMapper, imageMapper, textMapper, targetMapper, trackingMapper, context);
  }

  @Override
  public HomeModuleMapper get() {
    // If any provider throws, the providers after it are not called and no HomeModuleMapper is
    // returned.
    return newInstance(bannerMapperProvider.get(), dateMapperProvider.get(), linkMapperProvider.get(), imageMapperProvider.get(), textMapperProvider.get(), targetMapperProvider.get(), trackingMapperProvider.get(), contextProvider.get());
  }
}
