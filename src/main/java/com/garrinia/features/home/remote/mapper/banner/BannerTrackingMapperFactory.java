/*
 * Supplies ProductBannerMapper instances, which need no dependencies. create() always returns the
 * one shared factory held in InstanceHolder, while get() still builds a new ProductBannerMapper on
 * every call.
 */
package com.garrinia.features.home.remote.mapper.banner;

import dagger.internal.Factory;

public final class BannerTrackingMapperFactory implements Factory<ProductBannerMapper> {
  @Override
  public ProductBannerMapper get() {
    return newInstance();
  }

  public static BannerTrackingMapperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ProductBannerMapper newInstance() {
    return new ProductBannerMapper();
  }

  public static final class InstanceHolder {
    public static final BannerTrackingMapperFactory INSTANCE = new BannerTrackingMapperFactory();

    public static BannerTrackingMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
