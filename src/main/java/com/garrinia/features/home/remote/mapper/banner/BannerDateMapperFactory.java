/*
 * Builds a SaleBannerMapper around the DateFormat from its provider, with a new mapper per get().
 * Whether mappers share one DateFormat depends on how dateFormatProvider is scoped.
 * java.text.DateFormat is not synchronized, which matters when a shared one is used across
 * threads.
 */
package com.garrinia.features.home.remote.mapper.banner;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

public final class BannerDateMapperFactory implements Factory<SaleBannerMapper> {
  public final Provider<DateFormat> dateFormatProvider;

  public BannerDateMapperFactory(Provider<DateFormat> dateFormatProvider) {
    this.dateFormatProvider = dateFormatProvider;
  }

  public static BannerDateMapperFactory create(Provider<DateFormat> dateFormatProvider) {
    return new BannerDateMapperFactory(dateFormatProvider);
  }

  public static SaleBannerMapper newInstance(DateFormat dateFormat) {
    return new SaleBannerMapper(dateFormat);
  }

  @Override
  public SaleBannerMapper get() {
    return newInstance(dateFormatProvider.get());
  }
}
